// Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase:firebase-auth): a plain sign-in
// stand-in that sends no SMS. Verifying a number makes a 6-digit code, reports it through onCodeSent and
// then onVerificationCompleted (whose credential carries the code, as an auto-read SMS would), and
// FirebaseAuth.signInWithCredential accepts exactly that code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final FirebaseAuth auth;

    private PhoneAuthProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static PhoneAuthProvider getInstance(FirebaseAuth auth) {
        return new PhoneAuthProvider(auth);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The callbacks run on the executor. A number other than "+" and 10 to 15 digits fails.
     */
    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        long seconds = unit.toSeconds(timeout);
        if (seconds < 0 || seconds > 120) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{10,15}")) {
                    callbacks.onVerificationFailed(new FirebaseException("The phone number is not valid: " + phoneNumber));
                    return;
                }
                String verificationId = UUID.randomUUID().toString();
                String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
                auth.codes.put(verificationId, code);
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
                // Always completes at once; Firebase completes only on an auto-read SMS or instant
                // verification, and may call onCodeAutoRetrievalTimeOut, absent here.
                callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, code));
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static class ForceResendingToken {
    }
}
