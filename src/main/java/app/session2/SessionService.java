package app.session2;

import com.beldevia.data.model.domain.SelectedPremiseAddress;
import com.beldevia.data.model.domain.categories_page.Category;
import com.beldevia.data.model.domain.categories_page.Service;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface SessionService {

    /**
     * Suspend-style calls: the recommended services (banners), the selected premise's address and
     * the service categories; getSessionInfo tells whether there are unread notifications.
     */
    Object startSession(              boolean forceLogout,            boolean isClient,
            Continuation<? super List<Service>> continuation);

    Object refreshSession(                 Continuation<? super SelectedPremiseAddress> continuation);

    Object closeSession(                 Continuation<? super List<Category>> continuation);

    Flow<Boolean> getSessionInfo();


}
