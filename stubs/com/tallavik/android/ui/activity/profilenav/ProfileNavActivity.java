/*
 * Profile screen of the UI kit, a stand-in as the sign-in service and its kit are not rebuilt.
 * Under an app bar it shows an optional banner that the app fills (layout profile_nav_banner)
 * and a list. Signed in, the list holds the rows the subclass adds in createNavItems and the
 * subclass gets the user through onUserDataLoaded once the rows are laid out; signed out, it
 * holds sign-in, About and FAQ rows, the last two handed to the guest hooks. The list is built
 * again on resume when the sign-in state has changed.
 */
package com.tallavik.android.ui.activity.profilenav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavik.android.auth.certificate.CertAuthenticationModel;
import com.tallavik.android.core.UserDataV7;
import com.tallavik.android.ui.R;
import com.tallavik.android.ui.UiCore;
import com.tallavik.android.ui.activity.profilenav.databinding.ProfileNavItem;
import com.tallavik.android.ui.base.IntentFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileNavActivity extends AppCompatActivity {
    /**
     * The account screen given to UiCore.init.
     */
    protected Class<?> mAccountClass;

    private final List<ProfileNavItem> items = new ArrayList<>();
    private RecyclerView list;
    private Boolean listSignedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_activity_profile_nav);
        mAccountClass = UiCore.getAccountActivity();
        list = findViewById(R.id.profile_nav_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new Adapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        CertAuthenticationModel model = CertAuthenticationModel.getInstance();
        boolean signedIn = model.isLoggedIn();
        if (listSignedIn == null || listSignedIn != signedIn) {
            listSignedIn = signedIn;
            items.clear();
            if (signedIn) {
                createNavItems();
            } else {
                addItem(new ProfileNavItem(this, R.string.kit_sign_in, 0,
                        v -> startActivity(IntentFactory.createAuth(this))));
                addItem(new ProfileNavItem(this, R.string.profile_nav_about, 0, v -> guestAboutClicked()));
                addItem(new ProfileNavItem(this, R.string.profile_nav_faq, 0, v -> guestFaqClicked()));
            }
            list.getAdapter().notifyDataSetChanged();
        }
        if (signedIn) {
            whenListLaidOut(() -> onUserDataLoaded(model.getCachedLoggedInUserData()));
        }
    }

    /**
     * The stand-in has no profile push channel and no web sign-in cookies: these hooks are only
     * there for subclasses to answer.
     */
    protected boolean requiresProfilePubsub() {
        return true;
    }

    protected boolean requiresRazerIdWebCookieInjection() {
        return true;
    }

    /**
     * Adds the signed-in rows, in order, through addItem.
     */
    protected abstract void createNavItems();

    protected void onUserDataLoaded(UserDataV7 userData) {
    }

    protected void guestAboutClicked() {
    }

    protected void guestFaqClicked() {
    }

    protected void addItem(ProfileNavItem item) {
        items.add(item);
    }

    /**
     * The holder of the first row with this id, or null when there is none or it is not laid out.
     */
    protected RecyclerView.ViewHolder getViewHolderByItemId(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    protected void hideBanner(boolean hide) {
        findViewById(R.id.nestedBanner).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    private void whenListLaidOut(Runnable action) {
        if (list.isLaidOut() && !list.isLayoutRequested()) {
            action.run();
            return;
        }
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getStyle();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_item_profile_nav, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            items.get(position).bind(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
