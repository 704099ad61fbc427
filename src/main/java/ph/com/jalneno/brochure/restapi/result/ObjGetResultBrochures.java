/*
 * Holds one entry of the content's brochures array, filled by Gson from JSON keys of the same
 * names and passed by storeContent to insertToBrochure in field order.
 */
package ph.com.jalneno.brochure.restapi.result;

public class ObjGetResultBrochures {

    private int id;
    /**
     * Stored as given; a key absent from the JSON leaves this and the other ints at 0.
     */
    private int propertyId;
    /**
     * page and templateType must be whole numbers: a JSON value like 2.5 makes Gson throw, and
     * FetchPropertiesTask then stores nothing from that fetch.
     */
    private int page;
    private int templateType;
    private int status;
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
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
