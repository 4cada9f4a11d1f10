// Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth): a plain sign-in
// stand-in; what FirebaseAuth.signInWithCredential takes.
package com.google.firebase.auth;

/**
 * Firebase's has getProvider; this has none.
 */
public abstract class AuthCredential {
}
