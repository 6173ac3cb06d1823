// The stub server's launcher area (LauncherActivity, ResDownloadIntentService): the splash images
// shown at the request's time, and the current tab skin with its zip of icons.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class LauncherApi {

    private LauncherApi() {
    }

    static void install(StubServer server) {
        JsonObject seed = StubServer.seed("launcher.json");
        JsonObject splash = seed.getAsJsonObject("splash");
        JsonObject skin = seed.getAsJsonObject("tabskin");

        server.route("launcher/getSplashImg", call -> {
            long now = Long.parseLong(call.param("currentTime"));
            JsonArray shown = new JsonArray();
            for (JsonElement element : splash.getAsJsonArray("images")) {
                JsonObject image = element.getAsJsonObject();
                if (image.get("start_time").getAsLong() <= now && now < image.get("end_time").getAsLong()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("img_url", server.url() + "launcher/file?name=" + image.get("file").getAsString());
                    entry.add("location_url", image.get("location_url"));
                    entry.add("title", image.get("title"));
                    shown.add(entry);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("start_refresh", shown.size() == 0 ? "0" : splash.get("start_refresh").getAsString());
            data.add("data", shown);
            return data;
        });
        server.route("launcher/getTabSkin", call -> {
            JsonObject data = new JsonObject();
            data.add("version", skin.get("version"));
            data.add("update_time", skin.get("update_days"));
            data.addProperty("file_url", server.url() + "launcher/getTabSkinFile?version=" + skin.get("version").getAsInt());
            return data;
        });
        server.route("launcher/getTabSkinFile", call -> {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            // The skin zip is rebuilt on every request from the PNGs stored beside this class, one
            // entry per icon name in the seed, rather than served as a stored file.
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (JsonElement icon : skin.getAsJsonArray("icons")) {
                    out.putNextEntry(new ZipEntry(icon.getAsString() + ".png"));
                    out.write(file("tabskin/" + icon.getAsString() + ".png"));
                    out.closeEntry();
                }
            }
            return zip.toByteArray();
        });
        server.route("launcher/file", call -> file(call.param("name")));
    }

    /** A file of this folder. */
    private static byte[] file(String name) throws java.io.IOException {
        try (InputStream in = LauncherApi.class.getResourceAsStream(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
