/* Stand-in for the native library libmarsxlog.so that XLogImpl loads: empty. The Java stand-in of Mars
 * xlog (stubs/com/tencent/mars/xlog) does the logging. The build compiles this file with gcc into
 * target/native, which the tests and the start command put on java.library.path. */
int marsxlog_stand_in;
