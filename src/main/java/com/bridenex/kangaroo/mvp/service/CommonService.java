package com.bridenex.kangaroo.mvp.service;

/** The app's requests on the "Encrypt" chain; each answers the envelope BaseResultData. */
public interface CommonService {
}
