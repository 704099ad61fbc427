/*
 * Holds the whole api/properties response as thirteen lists, which FetchPropertiesTask parses in
 * one Gson call and storeContent writes table by table. Gson matches each field to the JSON key of
 * the same name, so renaming a field changes which key is read, and a key absent from the response
 * leaves its list null. There are only getters, and they return the lists exactly as Gson built
 * them.
 */
package ph.com.jalneno.brochure.restapi.result;

import java.util.List;

import ph.com.jalneno.brochure.restapi.resultData.ResultDataAmenities;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataHouseModelFeature;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataPlacesNearby;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataSdp;

/**
 * The CMS's whole content, GET api/properties: one array a table, under the field names below.
 */
public class ObjGetResultContent {

    /**
     * The element classes come from two packages: ResultData classes for amenities, sdp,
     * placesNearby and houseModelFeature, and ObjGetResult classes for the rest. Each array's
     * entries are read into its class's fields.
     */
    private List<ObjGetResultProperties> properties;
    private List<ObjGetResultBrochures> brochures;
    private List<ObjGetResultAboutProject> aboutProject;
    private List<ResultDataAmenities> amenities;
    private List<ObjGetResultSite> site;
    private List<ResultDataSdp> sdp;
    private List<ObjGetResultVicinity> vicinity;
    private List<ResultDataPlacesNearby> placesNearby;
    private List<ObjGetResultHmi> hmi;
    private List<ObjGetResultSeries> series;
    private List<ObjGetResultQuote> quote;
    private List<ObjGetResultHouseModel> houseModel;
    private List<ResultDataHouseModelFeature> houseModelFeature;

    public List<ObjGetResultProperties> getProperties() {
        return properties;
    }

    public List<ObjGetResultBrochures> getBrochures() {
        return brochures;
    }

    public List<ObjGetResultAboutProject> getAboutProject() {
        return aboutProject;
    }

    public List<ResultDataAmenities> getAmenities() {
        return amenities;
    }

    public List<ObjGetResultSite> getSite() {
        return site;
    }

    public List<ResultDataSdp> getSdp() {
        return sdp;
    }

    public List<ObjGetResultVicinity> getVicinity() {
        return vicinity;
    }

    public List<ResultDataPlacesNearby> getPlacesNearby() {
        return placesNearby;
    }

    public List<ObjGetResultHmi> getHmi() {
        return hmi;
    }

    public List<ObjGetResultSeries> getSeries() {
        return series;
    }

    public List<ObjGetResultQuote> getQuote() {
        return quote;
    }

    public List<ObjGetResultHouseModel> getHouseModel() {
        return houseModel;
    }

    public List<ResultDataHouseModelFeature> getHouseModelFeature() {
        return houseModelFeature;
    }
}
