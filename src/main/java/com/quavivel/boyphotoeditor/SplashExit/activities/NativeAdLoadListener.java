/*
 * Facebook native-ad listener that builds the ad_unit view inside a NativeAdLayout once the ad
 * loads. It holds the same NativeAd that SecondSplashActivity.loadNativeAd registered it on. From
 * that ad it fills the title, body, social context, call-to-action and sponsored label, then
 * registers the view so the SDK can handle clicks and impressions. Errors are only logged, and the
 * remaining callbacks are empty.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.quavivel.boyphotoeditor.R;

import java.util.ArrayList;
import java.util.List;

class NativeAdLoadListener implements NativeAdListener {
    final Context context;
    final NativeAdLayout adLayout;
    final NativeAd nativeAd;
    final SecondSplashActivity activity;

    NativeAdLoadListener(SecondSplashActivity secondSplashActivity, NativeAd ad, Context context, NativeAdLayout layout) {
        this.activity = secondSplashActivity;
        this.nativeAd = ad;
        this.context = context;
        this.adLayout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("hik's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Releases any view this ad was registered with earlier, before a new view is bound below.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added on the next line, so each load adds one more
        // child to adLayout.
        LinearLayout adv = (LinearLayout) inflater.inflate(R.layout.ad_unit, adLayout, false);
        adLayout.addView(adv);
        LinearLayout ad_choices_container = adv.findViewById(R.id.ad_choices_container);
        // The options view goes in at index 0 of a container that was just cleared, so it ends up
        // as the container's only child.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        ad_choices_container.removeAllViews();
        ad_choices_container.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adv.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =  adv.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =  adv.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =  adv.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody =  adv.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =  adv.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =  adv.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button go in the clickable list; the other text views are filled
        // but not passed as click targets.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adv,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
