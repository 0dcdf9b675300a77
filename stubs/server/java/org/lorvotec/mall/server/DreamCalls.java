// Part of the stand-in mall server: dream city, good-heart points and designs (IUserService).
package org.lorvotec.mall.server;

class DreamCalls {
    static void register(MallServer server) {
    }
}
