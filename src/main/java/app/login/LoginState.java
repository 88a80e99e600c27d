/*
 * Immutable pair of login-screen flags that is compared, hashed and printed by value.
 */
package app.login;

public final class LoginState {
    public final boolean authInProgress;
    public final boolean isLoginMode;

    public LoginState(boolean isLoginMode, boolean authInProgress) {
        this.isLoginMode = isLoginMode;
        this.authInProgress = authInProgress;
    }

    // Bit 1 of the mask keeps isLoginMode, bit 2 keeps authInProgress from the given state
    public static LoginState copy(LoginState loginState, boolean isLoginMode, boolean authInProgress, int mask) {
        // Example: copy(LoginState(true, true), false, false, 1) takes isLoginMode true from the
        // given state and authInProgress false from the argument, giving (true, false). Mask 3
        // returns an equal copy, and mask 0 uses both arguments as passed.
        if ((mask & 1) != 0) {
            isLoginMode = loginState.isLoginMode;
        }
        if ((mask & 2) != 0) {
            authInProgress = loginState.authInProgress;
        }
        // Throws NullPointerException for a null loginState, even with mask 0, when no field was
        // read.
        loginState.getClass();
        return new LoginState(isLoginMode, authInProgress);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginState)) {
            return false;
        }
        LoginState loginState = (LoginState) other;
        if (this.isLoginMode != loginState.isLoginMode) {
            return false;
        }
        return this.authInProgress == loginState.authInProgress;
    }

    @Override
    public final int hashCode() {
        // The result is always one of four values: (false, false) gives 0, (false, true) gives 1,
        // (true, false) gives 31 and (true, true) gives 32.
        return (this.authInProgress ? 1 : 0) + ((this.isLoginMode ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "LoginState(isLoginMode=" + this.isLoginMode + ", authInProgress=" + this.authInProgress + ")";
    }
}
