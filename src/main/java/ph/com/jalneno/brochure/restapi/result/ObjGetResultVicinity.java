/*
 * Holds one vicinity record as a mutable bean. Each field is private, with a getter and setter
 * that pass the value through unchanged and check nothing.
 */
package ph.com.jalneno.brochure.restapi.result;

public class ObjGetResultVicinity {

    /**
     * Unset ints read 0 and unset strings read null. The timestamps are kept as raw strings and
     * are never parsed here.
     */
    private int id;
    private int brochureId;
    private String imageUrl;
    private String title;
    private int status;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
