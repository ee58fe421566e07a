package com.google.firebase;

/**
 * Stand-in for the platform SDK's common registrar: a makes a value safe for a user-agent entry
 * by replacing spaces and slashes with underscores.
 */
public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
