/*
 * Holds one property. Gson builds it from the content's properties array, storeContent passes its
 * fields to insertToProperties in declaration order, and the database's property queries return it
 * for the library list. CacheImageTask also builds one by hand, holding only id and name, to
 * report a failed download.
 */
package ph.com.jalneno.brochure.restapi.result;

public class ObjGetResultProperties {

    private int id;
    /**
     * A path relative to the CMS base; PropertyAdapter prefixes the base before loading it.
     */
    private String imageUrl;
    private String name;
    private int type;
    private String address;
    private int status;
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
