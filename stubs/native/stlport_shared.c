/* Stand-in for the native library libstlport_shared.so that XLogImpl loads: empty. The Java stand-in of Mars
 * xlog (stubs/com/tencent/mars/xlog) does the logging. The build compiles this file with gcc into
 * target/native, which the tests and the start command put on java.library.path. */
int stlport_shared_stand_in;
