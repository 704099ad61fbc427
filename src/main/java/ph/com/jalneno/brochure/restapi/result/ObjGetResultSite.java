/*
 * Holds one site record as a mutable bean. Each private field has a getter and a setter that store
 * and return the value as given, with no validation. Nothing is static or shared between
 * instances.
 */
package ph.com.jalneno.brochure.restapi.result;

public class ObjGetResultSite {

    private int id;
    private int brochureId;
    /**
     * houseModelId is a second plain int beside brochureId. Neither is checked against anything
     * here, and 0 is also what either reads before it is set.
     */
    private int houseModelId;
    /**
     * imageUrl and videoUrl are free text. Nothing checks that they are well-formed, and an unset
     * one is null.
     */
    private String imageUrl;
    private String name;
    private String videoUrl;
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

    public int getHouseModelId() {
        return houseModelId;
    }

    public void setHouseModelId(int houseModelId) {
        this.houseModelId = houseModelId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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
