/*
 * Holds one site development plan entry as a mutable bean. Its name, colour, areas and price range
 * are each stored and returned through a getter and setter, with no validation and no derived
 * values.
 */
package ph.com.jalneno.brochure.restapi.resultData;

public class ResultDataSdp {

    private int id;
    /**
     * sdpId is kept separately from id. The class never compares them, and both read 0 until they
     * are set.
     */
    private int sdpId;
    /**
     * hexcolor is an unchecked string. Nothing here parses it or verifies a colour format.
     */
    private String hexcolor;
    private String name;
    /**
     * The areas are ints, so a fractional area cannot be held; any rounding happens before the
     * setter is called.
     */
    private int floorArea;
    private int lotArea;
    /**
     * priceStart and priceEnd are independent doubles. Nothing enforces priceStart <= priceEnd, so
     * a range such as 1.5e6 to 2.0e6 is only as ordered as the values the setters were given.
     */
    private double priceStart;
    private double priceEnd;
    private int status;
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSdpId() {
        return sdpId;
    }

    public void setSdpId(int sdpId) {
        this.sdpId = sdpId;
    }

    public String getHexcolor() {
        return hexcolor;
    }

    public void setHexcolor(String hexcolor) {
        this.hexcolor = hexcolor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(int floorArea) {
        this.floorArea = floorArea;
    }

    public int getLotArea() {
        return lotArea;
    }

    public void setLotArea(int lotArea) {
        this.lotArea = lotArea;
    }

    public double getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(double priceStart) {
        this.priceStart = priceStart;
    }

    public double getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(double priceEnd) {
        this.priceEnd = priceEnd;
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
