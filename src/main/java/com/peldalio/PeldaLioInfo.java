/*
 * Describes one font: its display and file names, a picture base name, credits and license text,
 * the supported languages, a download URL and a premium flag. A lazily created File in the
 * configured fonts directory tells whether the font is downloaded. getResourceName and
 * getResourceNameForLanguage build drawable names by appending "_" plus a language code to the
 * picture base name, and they fall back to the base name when no such drawable exists. The type is
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.peldalio;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.config.ConfigurationManager;
import app.resources4.IntHolder;

import java.io.File;
import java.util.StringTokenizer;

@Keep
public class PeldaLioInfo implements Parcelable
{

    /**
     * Opis czcionki
     */
    private String  supportedLanguages;  //  Czcionka moze wystepowac dla wielu jezykow przdzielonych |
    /**
     * Tried first by getResourceName; null skips that step.
     */
    private String  prefferedLanguage;
    private String  fontName;
    private String  fontFileName;
    private String  fontPictureFileName; // base name used to form image resource names
    private String  designerName;
    private String  copyrightInfo;
    private String  licenseInfo;
    private String  licenseURL;
    /**
     * Each instance starts with its own IntHolder. The getter returns this same object, not a
     * copy.
     */
    private IntHolder downloadFontStatus = new IntHolder();
    private boolean isPremium;
    private String  pictureUri;

    private String downloadUrl;
    private boolean inAssets = false;


    // Fonts stored in app files
    private File fontFile = null;


    public PeldaLioInfo()
    {
    }

    /**
     * getIdentifier returns 0 when no drawable with that name exists in this app's package, so
     * zero means missing.
     */
    private boolean resourceExists(Context context, String resourceName) {
        Resources res = context.getResources();
        int id = res.getIdentifier(resourceName, "drawable", context.getPackageName());
        return (id != 0);
    }

    public String getCopyrightInfo() {
        return copyrightInfo;
    }

    public IntHolder getDownloadFontStatus() {
        return downloadFontStatus;
    }

    public File getFontFile()
    {
        // Precondition: fontFileName is set. The File is built from the configured fonts directory
        // once and then reused.
        if( fontFile==null )
        {
            fontFile = new File(ConfigurationManager.getInstance().getFontsDir(), fontFileName);
        }
        return fontFile;
    }

    public String getFontFileName() {
        return fontFileName;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontPictureFileName() {
        return fontPictureFileName;
    }

    public String getLicenseInfo() {
        return licenseInfo;
    }

    public String getLicenseURL() {
        return licenseURL;
    }

    public String getPictureUri() {
        return pictureUri;
    }

    public String getPrefferedLanguage() {
        return prefferedLanguage;
    }

    /**
     *   Returns the drawable name for prefferedLanguage if it exists, otherwise the one for
     *   the first supported language if it exists, otherwise the base picture name.
     */
    public String getResourceName(Context context)
    {
        String   fontPictureName = getFontPictureFileName();

        if( prefferedLanguage != null )
        {
            // Example: picture name "sans" with preferred language "pl" gives "sans_pl".
            String   suffixName = fontPictureName + "_" + prefferedLanguage;
            if( resourceExists(context, suffixName ))
            {
                return suffixName;
            }
        }
        // No picture for prefferedLanguage, try the first supported language

        if( (supportedLanguages!=null ) && !supportedLanguages.isEmpty())
        {
            String   suffixName;
            // Only the first token is tried. With "en|de" the candidate is base plus "_en", and
            // "de" is never checked.
            if( supportedLanguages.contains("|"))
            {
                StringTokenizer tokens = new StringTokenizer(supportedLanguages, "|");
                suffixName = fontPictureName + "_" + tokens.nextToken();
            }
            else
            {
                suffixName = fontPictureName + "_" + supportedLanguages;
            }

            if( resourceExists(context, suffixName ))
            {
                return suffixName;
            }
        }
        // fall back to the base picture name
        return fontPictureName;
    }

    /**
     * Unlike getResourceName, this ignores prefferedLanguage. It uses wantedLanguage when a
     * multi-language string contains it, otherwise the first listed language, and then checks that
     * the drawable exists.
     */
    public String getResourceNameForLanguage(Context context, String wantedLanguage)
    {

        String   fontPictureName = getFontPictureFileName();

        if( (supportedLanguages!=null ) && !supportedLanguages.isEmpty())
        {
            String   suffixName;
            if( supportedLanguages.contains("|"))
            {
                if( supportedLanguages.contains(wantedLanguage))
                {
                    suffixName = fontPictureName + "_" + wantedLanguage;
                }
                else
                {
                    StringTokenizer tokens = new StringTokenizer(supportedLanguages, "|");
                    suffixName = fontPictureName + "_" + tokens.nextToken();
                }
            }
            else
            {
                // A single-language string is used as it stands, even when it differs from
                // wantedLanguage.
                suffixName = fontPictureName + "_" + supportedLanguages;
            }

            if( resourceExists(context, suffixName ))
            {
                return suffixName;
            }
        }
        // fall back to the base picture name
        return fontPictureName;
    }
    public String getSupportedLanguages() {
        return supportedLanguages;
    }

    public String getdesignerName() {
        return designerName;
    }

    public String getdownloadUrl() {
        return downloadUrl;
    }

    /**
     * Shares the cached fontFile with getFontFile, so either call creates it. The result is true
     * only when the file exists on disk at the time of the call.
     */
    public boolean isDownloaded()
    {// check if the font file exists
        if( fontFile==null )
        {
            fontFile = new File(ConfigurationManager.getInstance().getFontsDir(), fontFileName);
        }
        if( fontFile.exists() )
            return true;
        return false;
    }

    public boolean isInAssets() {
        return inAssets;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setCopyrightInfo(String copyrightInfo) {
        this.copyrightInfo = copyrightInfo;
    }

    public void setDownloadFontStatus(IntHolder downloadFontStatus) {
        this.downloadFontStatus = downloadFontStatus;
    }

    public void setFontFileName(String fontFileFName) {
        this.fontFileName = fontFileFName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontPictureFileName(String fontPictureFileName) {
        this.fontPictureFileName = fontPictureFileName;
    }

    public void setInAssets(boolean inAssets) {
        this.inAssets = inAssets;
    }

    public void setLicenseInfo(String licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    public void setLicenseURL(String licenseURL) {
        this.licenseURL = licenseURL;
    }

    public void setPictureUri(String pictureUri) {
        this.pictureUri = pictureUri;
    }

    public void setPrefferedLanguage(String prefferedLanguage) {
        this.prefferedLanguage = prefferedLanguage;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setSupportedLanguages(String supportedLanguages) {
        this.supportedLanguages = supportedLanguages;
    }

    public void setdesignerName(String designerName) {
        this.designerName = designerName;
    }

    public void setdownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String toString() {
        return "PeldaLioInfo{" +
                "fontName='" + fontName + '\'' +
                ", fontFileName='" + fontFileName + '\'' +
                ", fontPictureFileName='" + fontPictureFileName + '\'' +
                ", supportedLanguages='" + supportedLanguages + '\'' +
                ", isPremium='" + isPremium + '\'' +
                ", prefferedLanguage='" + prefferedLanguage + '\'' +
                '}';
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them: ten strings, then isPremium
     * as a byte where any non-zero value means true.
     */
    public PeldaLioInfo(Parcel in)  {
        this.fontName= in.readString();
        this.fontFileName= in.readString();
        this.fontPictureFileName= in.readString();
        this.designerName= in.readString();
        this.copyrightInfo= in.readString();
        this.licenseInfo= in.readString();
        this.licenseURL= in.readString();
        this.supportedLanguages= in.readString();
        this.downloadUrl= in.readString();
        this.pictureUri= in.readString();
        this.isPremium = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor, or
        // every later field shifts.
        dest.writeString(fontName);
        dest.writeString(fontFileName);
        dest.writeString(fontPictureFileName);
        dest.writeString(designerName);
        dest.writeString(copyrightInfo);
        dest.writeString(licenseInfo);
        dest.writeString(licenseURL);
        dest.writeString(supportedLanguages);
        dest.writeString(downloadUrl);
        dest.writeString(pictureUri);
        dest.writeByte((byte) (isPremium ? 1 : 0));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor, and to
     * allocate typed arrays.
     */
    public static final Creator<PeldaLioInfo> CREATOR = new Creator<PeldaLioInfo>() {
        @Override
        public PeldaLioInfo createFromParcel(Parcel in) {
            return new PeldaLioInfo(in);
        }

        @Override
        public PeldaLioInfo[] newArray(int size) {
            return new PeldaLioInfo[size];
        }
    };

}
