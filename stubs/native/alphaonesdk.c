/*
 * Stand-in for the ML engine's native library libalphaonesdk.so. The engine's work is done by the
 * Java stand-in (com.didichuxing.alphaonesdk); this library only has to load, and answers its
 * version to any native caller.
 */
const char *alphaonesdk_version(void) {
    return "stand-in 1.0";
}
