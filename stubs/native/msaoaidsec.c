/* Stand-in for the OAID SDK's native library libmsaoaidsec.so: an empty shared library, so that
   System.loadLibrary("msaoaidsec") succeeds on the host. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
