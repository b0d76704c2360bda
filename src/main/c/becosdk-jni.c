/*
 * becosdk-jni: the native side of io.belsatra.sdk.android.bas.jni.JNIInterface (System.loadLibrary("becosdk-jni")).
 *
 * A context keeps the beacons heard lately, each with a filtered (smoothed) signal, and names the closest one.
 * Its caller (filter/LocManDel) feeds it receiveBeacon(time ms, numeric beco id, sensitivity-adjusted RSSI): the
 * Java parameters named rssi and txPower carry the beco id and the RSSI. Times are milliseconds of the caller's
 * clock, and so is the inactivity window given to initContext (LocManDel passes its 2200 ms scan period).
 * "Now" is the caller's time of the last reception plus the time passed on this process's monotonic clock since,
 * so beacons also drop out while nothing is received (LocManDel's refresh task asks with no new beacons).
 *
 * Filter options (bits, JNIInterface passes all three):
 *   1: drop beacons not heard within the inactivity window
 *   2: smooth each beacon's signal (running average; a beacon back after dropping out starts afresh)
 *   4: the closest beacon counts only when its filtered signal reaches the threshold,
 *      SC_BASE_THRESHOLD - adjustment dBm (adjustment: setThresholdAdjustment, nominal 7, i.e. -100 dBm)
 * Plain C (C99 + POSIX clock_gettime): no architecture-specific code.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <time.h>

#define OPT_INACTIVITY 1
#define OPT_SMOOTHING 2
#define OPT_THRESHOLD 4

#define SC_BASE_THRESHOLD (-93)
#define SC_NOMINAL_ADJUSTMENT 7
#define SC_SMOOTHING_FOREGROUND 0.25 /* weight of a new reading */
#define SC_SMOOTHING_BACKGROUND 0.5  /* fewer readings in background scanning: each weighs more */

typedef struct {
    jint becoId;
    jlong lastHeard; /* caller's clock, ms */
    double rssi;     /* filtered */
} BeaconEntry;

typedef struct {
    jlong window;
    jint options;
    jint adjustment;
    int hasClock;
    jlong clockOffset; /* caller's clock - monotonic clock, at the last reception */
    int count, capacity;
    BeaconEntry *beacons;
} Context;

static jlong monotonicMillis(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (jlong) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static jlong nowMillis(const Context *c) {
    return monotonicMillis() + c->clockOffset;
}

static int isStale(const Context *c, const BeaconEntry *b, jlong now) {
    return (c->options & OPT_INACTIVITY) && now - b->lastHeard > c->window;
}

/* Forgets the beacons that are out of the window. */
static void dropStale(Context *c, jlong now) {
    int i = 0;
    while (i < c->count) {
        if (isStale(c, &c->beacons[i], now)) {
            c->beacons[i] = c->beacons[--c->count];
        } else {
            i++;
        }
    }
}

JNIEXPORT jlong JNICALL
Java_io_belsatra_sdk_android_bas_jni_JNIInterface_initContext(JNIEnv *env, jobject self, jlong maxInactivity,
                                                              jint filterOptions) {
    Context *c = calloc(1, sizeof(Context));
    if (c == NULL) {
        return 0;
    }
    c->window = maxInactivity;
    c->options = filterOptions;
    c->adjustment = SC_NOMINAL_ADJUSTMENT;
    return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL
Java_io_belsatra_sdk_android_bas_jni_JNIInterface_destroyContext(JNIEnv *env, jobject self, jlong pointer) {
    Context *c = (Context *) (intptr_t) pointer;
    if (c != NULL) {
        free(c->beacons);
        free(c);
    }
}

JNIEXPORT void JNICALL
Java_io_belsatra_sdk_android_bas_jni_JNIInterface_receiveBeacon(JNIEnv *env, jobject self, jlong pointer,
                                                                jlong receiveTime, jint becoId, jint rssi,
                                                                jboolean isInBackground) {
    Context *c = (Context *) (intptr_t) pointer;
    int i;
    if (c == NULL) {
        return;
    }
    c->clockOffset = receiveTime - monotonicMillis();
    c->hasClock = 1;
    dropStale(c, receiveTime);
    for (i = 0; i < c->count; i++) {
        if (c->beacons[i].becoId == becoId) {
            BeaconEntry *b = &c->beacons[i];
            double weight = isInBackground ? SC_SMOOTHING_BACKGROUND : SC_SMOOTHING_FOREGROUND;
            b->rssi = (c->options & OPT_SMOOTHING) ? b->rssi + weight * (rssi - b->rssi) : rssi;
            if (receiveTime > b->lastHeard) {
                b->lastHeard = receiveTime;
            }
            return;
        }
    }
    if (c->count == c->capacity) {
        int capacity = c->capacity ? c->capacity * 2 : 16;
        BeaconEntry *grown = realloc(c->beacons, capacity * sizeof(BeaconEntry));
        if (grown == NULL) {
            return;
        }
        c->beacons = grown;
        c->capacity = capacity;
    }
    c->beacons[c->count].becoId = becoId;
    c->beacons[c->count].lastHeard = receiveTime;
    c->beacons[c->count].rssi = rssi;
    c->count++;
}

JNIEXPORT jobject JNICALL
Java_io_belsatra_sdk_android_bas_jni_JNIInterface_getClosestBeacon(JNIEnv *env, jobject self, jlong pointer,
                                                                   jboolean isInBackground) {
    Context *c = (Context *) (intptr_t) pointer;
    const BeaconEntry *best = NULL;
    jclass cls = (*env)->FindClass(env, "io/belsatra/sdk/android/bas/jni/JNIInterface$BeaconResult");
    jobject result;
    int i;
    if (cls == NULL) {
        return NULL;
    }
    result = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    if (result == NULL || c == NULL) {
        return result;
    }
    if (c->hasClock) {
        dropStale(c, nowMillis(c));
    }
    for (i = 0; i < c->count; i++) {
        if (best == NULL || c->beacons[i].rssi > best->rssi) {
            best = &c->beacons[i];
        }
    }
    if (best != NULL) {
        jboolean valid = !(c->options & OPT_THRESHOLD) || best->rssi >= SC_BASE_THRESHOLD - c->adjustment;
        (*env)->SetIntField(env, result, (*env)->GetFieldID(env, cls, "becoId", "I"), best->becoId);
        (*env)->SetDoubleField(env, result, (*env)->GetFieldID(env, cls, "rssi", "D"), best->rssi);
        (*env)->SetBooleanField(env, result, (*env)->GetFieldID(env, cls, "valid", "Z"), valid);
    }
    return result;
}

JNIEXPORT void JNICALL
Java_io_belsatra_sdk_android_bas_jni_JNIInterface_setThresholdAdjustment(JNIEnv *env, jobject self, jlong pointer,
                                                                         jint adjustment) {
    Context *c = (Context *) (intptr_t) pointer;
    if (c != NULL) {
        c->adjustment = adjustment;
    }
}
