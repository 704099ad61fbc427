/*
 * Holds one entry of the content's aboutProject array. Gson fills the fields from JSON keys of the
 * same names, and LibraryActivity.storeContent hands each value to insertToAboutProject in the
 * order the fields are declared. Ints absent from the JSON stay 0 and Strings stay null, and
 * nothing here checks or converts them.
 */
package ph.com.jalneno.brochure.restapi.result;

public class ObjGetResultAboutProject {

    private int id;
    private int brochureId;
    private String headline;
    private String subheadline;
    private String description;
    private int status;
    /**
     * imageUrl and logoUrl are stored as given; nothing in this class resolves them against the
     * CMS base.
     */
    private String imageUrl;
    private String logoUrl;
    /**
     * The timestamps stay text; no date parsing happens on the way to the database.
     */
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBrochureId() {
        return brochureId;
    }

    public void setBrochureId(int brochureId) {
        this.brochureId = brochureId;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubheadline() {
        return subheadline;
    }

    public void setSubheadline(String subheadline) {
        this.subheadline = subheadline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
