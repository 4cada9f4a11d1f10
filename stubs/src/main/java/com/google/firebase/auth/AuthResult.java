// Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth): a plain sign-in stand-in;
// the result of a successful sign-in.
package com.google.firebase.auth;

/**
 * No getUser here, unlike Firebase's.
 */
public interface AuthResult {
}
