/*
 * Carries app-wide support settings: a reporter that decides canSend, an optional extras
 * ArrayConfig and Bundle, a database collector, an attachment provider, a cache config and default
 * contact and app names. The Builder starts from the constructor's nulls and defaults and applies
 * each with* call to one config instance. build fills in a default DatabaseFiles collector when
 * none was given.
 */
package app.support;

import android.app.Application;
import android.os.Bundle;

import app.config.RatingFeedback;
import app.database.DatabaseFiles;

import reporting.Reporter;

public class SupportConfig {
    /**
     * When null, canSend is false whatever the other fields hold.
     */
    public Reporter reporter;
    /**
     * Starts false. When true, canSend needs only a non-null reporter.
     */
    public boolean ignoreCheck;
    public Bundle extraBundle;
    public ArrayConfig extras;
    public DatabaseFiles collector;
    public RatingFeedback attachmentProvider;
    /**
     * Created with the object and has no setter, so getCacheConfig returns this instance unless
     * the public field is reassigned.
     */
    public CacheConfig cacheConfig = new CacheConfig();
    /**
     * These defaults stay in place unless a setter or the builder replaces them.
     */
    public String supportEmail = "support@videoeditor.example";
    public String packageName = "com.example.videoeditor";
    public String appName = "VideoEditor";

    public SupportConfig(Application app) {
        this.reporter = null;
        this.ignoreCheck = false;
        this.collector = null;
        this.extras = null;
        this.extraBundle = null;
        this.attachmentProvider = null;
    }

    public String getSupportEmail() {
        return this.supportEmail;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getAppName() {
        return this.appName;
    }

    public Reporter getReporter() {
        return this.reporter;
    }

    /**
     * The premium check: true only when the reporter (the billing provider) is set and it is
     * enabled or active. Without a billing provider nobody is premium.
     */
    public boolean canSend() {
        // Evaluates left to right and stops early: the null check guards both reporter calls, and
        // isActive is asked only when ignoreCheck and isEnabled are both false.
        return this.reporter != null && (this.ignoreCheck || this.reporter.isEnabled() || this.reporter.isActive());
    }

    public final void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public final void setPackageName(String value) {
        this.packageName = value;
    }

    public final void setAppName(String value) {
        this.appName = value;
    }

    public final void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    public final void setIgnoreCheck(boolean ignoreCheck) {
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public final void setExtraBundle(Bundle extraBundle) {
        this.extraBundle = extraBundle;
    }

    public ArrayConfig getExtras() {
        return extras;
    }

    public final void setExtras(ArrayConfig extras) {
        this.extras = extras;
    }

    public DatabaseFiles getCollector() {
        return this.collector;
    }

    public void setCollector(DatabaseFiles collector) {
        this.collector = collector;
    }

    public RatingFeedback getAttachmentProvider() {
        return this.attachmentProvider;
    }

    public final void setAttachmentProvider(RatingFeedback attachmentProvider) {
        this.attachmentProvider = attachmentProvider;
    }

    public CacheConfig getCacheConfig() {
        return this.cacheConfig;
    }

    public static class Builder {
        public SupportConfig config;

        public Builder(Application app) {
            this.config = new SupportConfig(app);
        }

        public SupportConfig build() {
            // Only a missing collector gets a default. Reporter, extras and attachment provider
            // stay null if not given, so without a reporter canSend is false.
            if (this.config.getCollector() == null) {
                this.config.setCollector(new DatabaseFiles.Builder().build());
            }
            // Returns the same instance on every call, so later with* calls also change configs
            // that were already built.
            return this.config;
        }

        public Builder withSupportEmail(String supportEmail) {
            this.config.setSupportEmail(supportEmail);
            return this;
        }

        public Builder withPackageName(String value) {
            this.config.setPackageName(value);
            return this;
        }

        public Builder withAppName(String value) {
            this.config.setAppName(value);
            return this;
        }

        public Builder withReporter(Reporter reporter) {
            this.config.setReporter(reporter);
            return this;
        }

        public Builder withIgnoreCheck(boolean value) {
            this.config.setIgnoreCheck(value);
            return this;
        }

        public Builder withExtraBundle(Bundle extraBundle) {
            this.config.setExtraBundle(extraBundle);
            return this;
        }

        public Builder withExtras(ArrayConfig extras) {
            this.config.setExtras(extras);
            return this;
        }

        public Builder withCollector(DatabaseFiles collector) {
            this.config.setCollector(collector);
            return this;
        }

        public Builder withAttachmentProvider(RatingFeedback attachmentProvider) {
            this.config.setAttachmentProvider(attachmentProvider);
            return this;
        }
    }
}
