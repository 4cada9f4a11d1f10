// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth): a plain sign-in
// stand-in. It keeps the code made for each phone verification and signs in only with that code.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Verification id -> the code made for it (PhoneAuthProvider.verifyPhoneNumber).
     */
    final Map<String, String> codes = new ConcurrentHashMap<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds when the credential's code is the one made for its verification id.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String code = codes.get(phone.verificationId);
        if (code != null && code.equals(phone.getSmsCode())) {
            source.setResult(new AuthResult() {
            });
        } else {
            // Firebase fails a wrong code with FirebaseAuthInvalidCredentialsException; this gives
            // a plain FirebaseException.
            source.setException(new FirebaseException("The verification code is invalid."));
        }
        return source.getTask();
    }
}
