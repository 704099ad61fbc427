/*
 * Holds one nearby-place record as a mutable bean. Its getters and setters store and return each
 * value unchanged, and no instance state is shared.
 */
package ph.com.jalneno.brochure.restapi.resultData;

public class ResultDataPlacesNearby {

    private int id;
    private int vicinityMapId;
    /**
     * category is free text. No fixed set of values is enforced here, so any string, null
     * included, is kept as it is.
     */
    private String category;
    private String name;
    private int status;
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVicinityMapId() {
        return vicinityMapId;
    }

    public void setVicinityMapId(int vicinityMapId) {
        this.vicinityMapId = vicinityMapId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
