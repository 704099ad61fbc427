/*
 * Holds one amenities record as a mutable bean. Each getter and setter pair stores and returns its
 * field unchanged, with no validation.
 */
package ph.com.jalneno.brochure.restapi.resultData;

public class ResultDataAmenities {

    private int id;
    /**
     * abtId is a plain int used as its name stands. Like every int field here it reads 0 until it
     * is set, and nothing links it to another record.
     */
    private int abtId;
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

    public int getAbtId() {
        return abtId;
    }

    public void setAbtId(int abtId) {
        this.abtId = abtId;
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
