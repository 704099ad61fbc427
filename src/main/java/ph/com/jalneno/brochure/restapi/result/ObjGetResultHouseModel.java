/*
 * Holds one entry of the content's houseModel array. Gson fills it from JSON keys of the same
 * names, and storeContent passes the fields to insertToHouseModel in declaration order. Only
 * lotAreaEnd is an Integer, so a key absent from the JSON, or null in it, reads back as null
 * rather than 0, and storeContent turns that null into 0 before storing.
 */
package ph.com.jalneno.brochure.restapi.result;

public class ObjGetResultHouseModel {

    private int id;
    private int brochureId;
    private String videoUrl;
    private String imageUrl;
    /**
     * The areas are ints. A fractional value such as 85.5 makes Gson throw a JsonSyntaxException,
     * which is a JsonParseException, so FetchPropertiesTask fails the whole fetch and stores no
     * table from it.
     */
    private int floorArea;
    private int lotAreaInner;
    private String name;
    /**
     * For example, an entry with lotAreaEnd 120 stores 120, and one without the key stores 0
     * through storeContent.
     */
    private Integer lotAreaEnd;
    private String floorPlanUrl;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(int floorArea) {
        this.floorArea = floorArea;
    }

    public int getLotAreaInner() {
        return lotAreaInner;
    }

    public void setLotAreaInner(int lotAreaInner) {
        this.lotAreaInner = lotAreaInner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLotAreaEnd() {
        return lotAreaEnd;
    }

    public void setLotAreaEnd(Integer lotAreaEnd) {
        this.lotAreaEnd = lotAreaEnd;
    }

    public String getFloorPlanUrl() {
        return floorPlanUrl;
    }

    public void setFloorPlanUrl(String floorPlanUrl) {
        this.floorPlanUrl = floorPlanUrl;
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
