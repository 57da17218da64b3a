/*
 * Merges biometric authentication events from two callback sources into one AuthListener: the
 * platform BiometricPrompt.AuthenticationCallback, and an implementation of O1.a_2.c_2 whose
 * overrides forward to the same listener. Each callback object is built on its first request,
 * stored in a field and returned again on later calls. Success events are wrapped in a
 * BiometricPrompt2.AuthResult that holds an optional crypto object, converted by UriUtils, and an
 * integer authentication type.
 */
package app.biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

class BiometricAuthenticator {
    /**
     * Built on the first getCompatCallback call and reused after that.
     */
    private O1.a_2.c_2 compatCallback;
    final AuthListener listener;
    /**
     * Built on the first getPlatformCallback call and reused after that.
     */
    private BiometricPrompt.AuthenticationCallback platformCallback;

    /**
     * Both callback forms forward to this listener, so its four methods are the single place where
     * authentication outcomes are handled.
     */
    abstract static class AuthListener {
        abstract void onError(int i, CharSequence charSequence);

        abstract void onFailed();

        abstract void onHelp(CharSequence charSequence);

        abstract void onSucceeded(BiometricPrompt2.AuthResult authResult);
    }

    BiometricAuthenticator(AuthListener authListener) {
        this.listener = authListener;
    }

    BiometricPrompt.AuthenticationCallback getPlatformCallback() {
        if (this.platformCallback == null) {
            this.platformCallback = PlatformCallbacks.createPlatformCallback(this.listener);
        }
        return this.platformCallback;
    }

    O1.a_2.c_2 getCompatCallback() {
        if (this.compatCallback == null) {
            this.compatCallback = new O1.a_2.c_2() {
                @Override
                public void a(int i, CharSequence charSequence) {
                    BiometricAuthenticator.this.listener.onError(i, charSequence);
                }

                @Override
                public void c(int i, CharSequence charSequence) {
                    // The numeric help code i is dropped, and only the message reaches the
                    // listener.
                    BiometricAuthenticator.this.listener.onHelp(charSequence);
                }

                @Override
                public void d(O1.a_2.d_2 result) {
                    BiometricPrompt2.Crypto crypto;
                    // A null result gives a null crypto object instead of failing.
                    if (result != null) {
                        crypto = UriUtils.fromCompatCryptoObject(result.a());
                    } else {
                        crypto = null;
                    }
                    // This path always reports authentication type 2.
                    BiometricAuthenticator.this.listener.onSucceeded(new BiometricPrompt2.AuthResult(crypto, 2));
                }

                @Override
                public void b() {
                    BiometricAuthenticator.this.listener.onFailed();
                }
            };
        }
        return this.compatCallback;
    }

    private abstract static class PlatformCallbacks {
        static BiometricPrompt.AuthenticationCallback createPlatformCallback(final AuthListener authListener) {
            return new BiometricPrompt.AuthenticationCallback() {
                public void onAuthenticationError(int i, CharSequence charSequence) {
                    authListener.onError(i, charSequence);
                }

                // Help events from the platform callback are not passed on to the listener.
                public void onAuthenticationHelp(int i, CharSequence charSequence) {
                }

                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
                    BiometricPrompt2.Crypto crypto;
                    if (authenticationResult != null) {
                        crypto = UriUtils.fromPlatformCryptoObject(authenticationResult.getCryptoObject());
                    } else {
                        crypto = null;
                    }
                    BiometricAuthenticator.AuthListener authListener2 = authListener;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 29 cannot report the authentication type, so it stays unknown (-1)
                    int resultType = -1;
                    // The type is chosen from the SDK level and the result. On SDK 30 or later
                    // with a non-null result, the type is read from the result. On SDK 30 or later
                    // with a null result, it keeps -1. On SDK 29 it keeps -1. Below 29 it is 2.
                    if (sdkInt >= 30) {
                        if (authenticationResult != null) {
                            int authenticationType = AuthenticationTypes.getAuthenticationType(authenticationResult);
                            resultType = authenticationType;
                        }
                    } else if (sdkInt != 29) {
                        resultType = 2;
                    }
                    authListener2.onSucceeded(new BiometricPrompt2.AuthResult(crypto, resultType));
                }

                public void onAuthenticationFailed() {
                    authListener.onFailed();
                }
            };
        }
    }

    private abstract static class AuthenticationTypes {
        /**
         * This is only reached when SDK_INT is at least 30, the API level at which
         * AuthenticationResult.getAuthenticationType exists.
         */
        static int getAuthenticationType(BiometricPrompt.AuthenticationResult authenticationResult) {
            return authenticationResult.getAuthenticationType();
        }
    }
}
