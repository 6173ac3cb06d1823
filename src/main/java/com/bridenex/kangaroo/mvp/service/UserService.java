package com.bridenex.kangaroo.mvp.service;

/** Account requests on the "NoEncrypt" chain; each answers the envelope BaseResultData. */
public interface UserService {
}
