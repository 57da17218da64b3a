package app.account.repository;

import flow.Flow2;

import com.beldevia.data.model.domain.Property;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Account operations taking a Continuation; each may suspend and deliver its result later.
 */
public interface AccountRepository {

    Object requestCode(@NotNull String phone, @NotNull Continuation continuation);

    Object verifyCode(@NotNull String code, @NotNull Continuation continuation);

    Object login(@NotNull String password, @NotNull Continuation continuation);

    Object register(@NotNull String password, @NotNull String code, @NotNull Continuation continuation);

    Object fetchProfile(@NotNull Continuation continuation);

    Object logout(@NotNull Continuation continuation);

    Object deleteAccount(@NotNull Continuation continuation);

    Object updateProperty(@NotNull Property property, @NotNull Continuation continuation);

    Object syncSettings(@NotNull Continuation continuation);

    /**
     * Returns a Flow2 directly, so it can be called without a continuation.
     */
    @NotNull
    Flow2 getSessionFlow();

    @NotNull
    Flow2 getProfileFlow();
}
