/*
 * Holds the views that make up one native-ad layout, assembled through a fluent Builder whose
 * setters each store one view and return the builder for chaining. build copies all fourteen
 * references into final fields of a new NativeViews, so later builder calls don't change an
 * instance that has already been built. Any view that was never set stays null, and the getters
 * return it as is, so callers must check each one. The rating view is stored as a plain View and
 * cast back on read to a type that is both View and Rating.
 */
package com.admob.mobileads.nativeads.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.Rating;

public final class NativeViews {
    private final TextView domainView;
    private final TextView bodyView;
    private final TextView priceView;
    private final TextView reviewCountView;
    private final TextView sponsoredView;
    private final TextView warningView;
    private final TextView ageView;
    private final TextView titleView;
    private final Button feedbackButton;
    private final Button callToActionView;
    private final ImageView faviconView;
    private final ImageView iconView;
    private final ImageView mediaView;
    /**
     * This field is typed as View because a field cannot declare the View & Rating intersection
     * bound. setRatingView enforces that bound on the way in.
     */
    private final View ratingView;

    /**
     * The constructor is private, so instances come only from Builder.build. It copies every
     * builder field, including those left null.
     */
    private NativeViews(Builder builder) {
        this.titleView = builder.titleView;
        this.bodyView = builder.bodyView;
        this.callToActionView = builder.callToActionView;
        this.domainView = builder.domainView;
        this.iconView = builder.iconView;
        this.feedbackButton = builder.feedbackButton;
        this.mediaView = builder.mediaView;
        this.faviconView = builder.faviconView;
        this.priceView = builder.priceView;
        this.ratingView = builder.ratingView;
        this.reviewCountView = builder.reviewCountView;
        this.sponsoredView = builder.sponsoredView;
        this.warningView = builder.warningView;
        this.ageView = builder.ageView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final TextView getBodyView() {
        return this.bodyView;
    }

    public final Button getCallToActionView() {
        return this.callToActionView;
    }

    public final TextView getDomainView() {
        return this.domainView;
    }

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final Button getFeedbackButton() {
        return this.feedbackButton;
    }

    public final ImageView getMediaView() {
        return this.mediaView;
    }

    public final ImageView getFaviconView() {
        return this.faviconView;
    }

    public final TextView getPriceView() {
        return this.priceView;
    }

    /**
     * This is an unchecked cast. T erases to View, so a caller asking for the wrong concrete type
     * gets a ClassCastException at its own call site, not here. An unset field returns null.
     */
    public final <T extends View & Rating> T getRatingView() {
        return (T) this.ratingView;
    }

    public final TextView getReviewCountView() {
        return this.reviewCountView;
    }

    public final TextView getSponsoredView() {
        return this.sponsoredView;
    }

    public final TextView getWarningView() {
        return this.warningView;
    }

    public final TextView getAgeView() {
        return this.ageView;
    }

    /**
     * A mutable, unsynchronized collector of views. Every field starts null and may be set any
     * number of times, and the last call wins.
     */
    public static final class Builder {
        private TextView titleView;
        private TextView bodyView;
        private TextView domainView;
        private TextView priceView;
        private TextView reviewCountView;
        private TextView sponsoredView;
        private TextView warningView;
        private TextView ageView;
        private Button callToActionView;
        private Button feedbackButton;
        private View ratingView;
        private ImageView iconView;
        private ImageView mediaView;
        private ImageView faviconView;

        public final Builder setTitleView(TextView titleView) {
            this.titleView = titleView;
            return this;
        }

        public final Builder setBodyView(TextView bodyView) {
            this.bodyView = bodyView;
            return this;
        }

        public final Builder setDomainView(TextView domainView) {
            this.domainView = domainView;
            return this;
        }

        public final Builder setCallToActionView(Button callToActionView) {
            this.callToActionView = callToActionView;
            return this;
        }

        public final Builder setIconView(ImageView iconView) {
            this.iconView = iconView;
            return this;
        }

        public final Builder setFeedbackButton(Button feedbackButton) {
            this.feedbackButton = feedbackButton;
            return this;
        }

        public final Builder setMediaView(ImageView mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public final Builder setFaviconView(ImageView faviconView) {
            this.faviconView = faviconView;
            return this;
        }

        /**
         * The generic bound makes the compiler reject views that don't also implement Rating,
         * which is what lets getRatingView cast back without checking.
         */
        public final <T extends View & Rating> Builder setRatingView(T ratingView) {
            this.ratingView = ratingView;
            return this;
        }

        public final Builder setWarningView(TextView warningView) {
            this.warningView = warningView;
            return this;
        }

        public final Builder setAgeView(TextView ageView) {
            this.ageView = ageView;
            return this;
        }

        public final Builder setPriceView(TextView priceView) {
            this.priceView = priceView;
            return this;
        }

        public final Builder setReviewCountView(TextView reviewCountView) {
            this.reviewCountView = reviewCountView;
            return this;
        }

        public final Builder setSponsoredView(TextView sponsoredView) {
            this.sponsoredView = sponsoredView;
            return this;
        }

        /**
         * build can be called repeatedly, and each call returns a separate NativeViews holding the
         * current settings. Nothing is validated, so an empty builder produces a holder whose
         * views are all null.
         */
        public final NativeViews build() {
            return new NativeViews(this);
        }
    }
}
