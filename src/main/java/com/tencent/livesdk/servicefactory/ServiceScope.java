package com.tencent.livesdk.servicefactory;

/**
 * How long a service lives: for the whole SDK (Live), for the logged-in user (User), or for one room (Room).
 */
public enum ServiceScope {
    Live,
    User,
    Room
}
