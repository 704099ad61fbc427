/*
 * Holds one house model feature record as a mutable bean. Its getters and setters pass each value
 * through unchanged and enforce no rules.
 */
package ph.com.jalneno.brochure.restapi.resultData;

public class ResultDataHouseModelFeature {

    private int id;
    /**
     * houseModelId is stored as given, and nothing checks it against a house model. An unset value
     * reads 0, the same as an explicit 0.
     */
    private int houseModelId;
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

    public int getHouseModelId() {
        return houseModelId;
    }

    public void setHouseModelId(int houseModelId) {
        this.houseModelId = houseModelId;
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
