/*
 * Holds one series record as a mutable bean. Every field is private and is reached only through
 * its getter and setter, which store and return the value unchanged, with no checks, copies or
 * derived values. No state is static or shared, so each instance stands alone and its setters may
 * be called in any order.
 */
package ph.com.jalneno.brochure.restapi.result;

public class ObjGetResultSeries {

    /**
     * An int field that is never set reads as 0 and a String field as null, so nothing here can
     * tell an absent value from an explicit 0.
     */
    private int id;
    private int brochureId;
    private String title;
    private String subtitle;
    private String description;
    private String imageUrl;
    private String logoUrl;
    private int status;
    /**
     * The timestamps are kept as the strings they were given. This class never parses or checks
     * their format.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
