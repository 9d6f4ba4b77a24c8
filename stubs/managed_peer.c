/*
 * Stand-in for the managed peer of sollavex.MainActivity, which lives in the .NET runtime that
 * cannot be had here: each native logs the call with its arguments through android.util.Log,
 * then calls the base method, as a managed override calling base does.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void logCall (JNIEnv *env, const char *format, ...)
{
	char text[1024];
	va_list args;
	va_start (args, format);
	vsnprintf (text, sizeof text, format, args);
	va_end (args);
	jclass log = (*env)->FindClass (env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID (env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod (env, log, i, (*env)->NewStringUTF (env, "MainActivity"), (*env)->NewStringUTF (env, text));
}

/* String.valueOf (obj), copied into text. */
static const char *describe (JNIEnv *env, jobject obj, char *text, size_t size)
{
	jclass string = (*env)->FindClass (env, "java/lang/String");
	jmethodID valueOf = (*env)->GetStaticMethodID (env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
	jstring value = (*env)->CallStaticObjectMethod (env, string, valueOf, obj);
	const char *chars = (*env)->GetStringUTFChars (env, value, NULL);
	snprintf (text, size, "%s", chars);
	(*env)->ReleaseStringUTFChars (env, value, chars);
	return text;
}

static void callBase (JNIEnv *env, jobject self, const char *name, const char *signature, ...)
{
	jclass base = (*env)->GetSuperclass (env, (*env)->FindClass (env, "sollavex/MainActivity"));
	jmethodID method = (*env)->GetMethodID (env, base, name, signature);
	va_list args;
	va_start (args, signature);
	(*env)->CallNonvirtualVoidMethodV (env, self, base, method, args);
	va_end (args);
}

JNIEXPORT void JNICALL Java_sollavex_MainActivity_n_1onCreate (JNIEnv *env, jobject self, jobject bundle)
{
	char text[512];
	logCall (env, "n_onCreate (%s)", describe (env, bundle, text, sizeof text));
	callBase (env, self, "onCreate", "(Landroid/os/Bundle;)V", bundle);
}

JNIEXPORT void JNICALL Java_sollavex_MainActivity_n_1onLowMemory (JNIEnv *env, jobject self)
{
	logCall (env, "n_onLowMemory ()");
	callBase (env, self, "onLowMemory", "()V");
}

JNIEXPORT void JNICALL Java_sollavex_MainActivity_n_1onResume (JNIEnv *env, jobject self)
{
	logCall (env, "n_onResume ()");
	callBase (env, self, "onResume", "()V");
}

JNIEXPORT void JNICALL Java_sollavex_MainActivity_n_1onWindowFocusChanged (JNIEnv *env, jobject self, jboolean hasFocus)
{
	logCall (env, "n_onWindowFocusChanged (%s)", hasFocus ? "true" : "false");
	callBase (env, self, "onWindowFocusChanged", "(Z)V", hasFocus);
}

JNIEXPORT void JNICALL Java_sollavex_MainActivity_n_1onActivityResult (JNIEnv *env, jobject self, jint requestCode, jint resultCode, jobject data)
{
	char text[512];
	logCall (env, "n_onActivityResult (%d, %d, %s)", requestCode, resultCode, describe (env, data, text, sizeof text));
	callBase (env, self, "onActivityResult", "(IILandroid/content/Intent;)V", requestCode, resultCode, data);
}
