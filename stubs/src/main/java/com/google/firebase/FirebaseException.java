// Stand-in for Firebase's FirebaseException (com.google.firebase:firebase-common), part of the plain
// sign-in stand-in for Firebase Auth.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
