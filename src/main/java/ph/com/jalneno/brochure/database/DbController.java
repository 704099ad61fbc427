/*
 * Keeps a local SQLite copy of property brochure content: properties, their brochure pages, the
 * content tables for each page, and child rows such as amenities, sdp rows, nearby places and
 * house model features. The insertTo methods store one row each as an upsert keyed on the row id,
 * inside their own transaction. The get methods read back only rows with status 1 and map cursor
 * columns onto the restapi result objects. Rows link by id columns: a brochure holds its property
 * id, each page table holds a brochure id, and child tables hold the id of their page row. open()
 * must run before any other call, because it creates the handles every method uses, and all
 * upserts share one ContentValues buffer.
 */
package ph.com.jalneno.brochure.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ph.com.jalneno.brochure.restapi.result.ObjGetResultAboutProject;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultBrochures;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultHmi;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultHouseModel;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultProperties;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultQuote;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultSeries;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultSite;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultVicinity;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataAmenities;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataHouseModelFeature;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataPlacesNearby;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataSdp;

/**
 * Holds open database handles between open() and close(); each open() call builds a new DbHelper
 * and fetches fresh handles from it.
 */
public class DbController {
    /**
     * Created only in open(); close() dereferences it, so calling close() before open() throws a
     * NullPointerException.
     */
    private DbHelper mDbHelper;
    /**
     * The writable handle behind every insert, update, query and delete in this class, reads
     * included.
     */
    private SQLiteDatabase mSql;
    private SQLiteDatabase mSqlRead;
    private Context mContext;

    /**
     * Shared buffer for all insertTo methods: each call fills it, writes it and clears it before
     * committing. Two such calls must not run at once on one instance, or their values would mix
     * in this one object.
     */
    private ContentValues cv;

    /**
     * Only stores the context and creates the buffer; no database is touched until open().
     */
    public DbController(Context context) {
        mContext = context;
        cv = new ContentValues();
    }

    /**
     * Returns this so construction and opening can be chained, as in new
     * DbController(context).open(). The writable handle is requested first and the readable one
     * afterwards, from the same helper.
     */
    public DbController open() throws SQLiteException {
        mDbHelper = new DbHelper(mContext);
        mSql = mDbHelper.getWritableDatabase();
        mSqlRead = mDbHelper.getReadableDatabase();
        return this;
    }

    /**
     * Releases the helper; any later use of mSql needs a fresh open() first.
     */
    public void close(){
        mDbHelper.close();
    }

    /**
     * Upserts one property keyed on col_prop_id: an unknown id is inserted and a known id has
     * these eight columns overwritten. col_prop_sync is not written here, so an update keeps the
     * value set by updateSyncStatus, and a fresh insert leaves that column unset by this method.
     */
    public void insertToProperties(int id,
                                   String imgUrl,
                                   String name,
                                   int type,
                                   String address,
                                   int status,
                                   String createdAt,
                                   String updatedAt){

        // The existence check and the write share one transaction, so the insert-or-update
        // decision and the row it produces commit together.
        mSql.beginTransaction();

        try {

            // The id goes into the buffer as well, so an update rewrites col_prop_id with the
            // value it already has.
            cv.put("col_prop_id", id);
            cv.put("col_prop_img_url", imgUrl);
            cv.put("col_prop_name", name);
            cv.put("col_prop_type", type);
            cv.put("col_prop_address", address);
            cv.put("col_prop_status", status);
            cv.put("col_prop_created_at", createdAt);
            cv.put("col_prop_updated_at", updatedAt);

            // Example: the first call with id 7 finds no row and inserts it; a later call with id
            // 7 finds the row and updates it with the new values instead of adding a duplicate.
            if (!isExist(id, "tbl_properties", "col_prop_id")) {
                mSql.insert("tbl_properties", null, cv);
            } else {
                mSql.update("tbl_properties", cv, "col_prop_id = " + id, null);
            }

            // Clearing before the commit leaves the buffer empty for the next insertTo call, which
            // may target a table with entirely different column names.
            cv.clear();
            // Without this mark, endTransaction rolls the insert or update back.
            mSql.setTransactionSuccessful();

        } finally {
            // Runs even when insert or update throws, so the transaction on mSql is closed either
            // way; if the success mark was not reached, the write is undone.
            mSql.endTransaction();
        }

    }

    /**
     * Upserts one brochure page keyed on col_broc_id. col_broc_property_id ties it to a property,
     * and col_broc_template_type decides which content table getAllImage reads for it (types 1 to
     * 7).
     */
    public void insertToBrochure(int  id,
                                 int  propertyId,
                                 int  page,
                                 int  templateType,
                                 int  status,
                                 String  createdAt,
                                 String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_broc_id", id);
            cv.put("col_broc_property_id", propertyId);
            cv.put("col_broc_page", page);
            cv.put("col_broc_template_type", templateType);
            cv.put("col_broc_status", status);
            cv.put("col_broc_created_at", createdAt);
            cv.put("col_broc_updated_at", updatedAt);

            if (!isExist(id, "tbl_brochures", "col_broc_id")) {
                mSql.insert("tbl_brochures", null, cv);
            } else {
                mSql.update("tbl_brochures", cv, "col_broc_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts the about-project page of a brochure, linked through col_about_project_brochure_id.
     * Its id is the parent key that insertToAmenities stores as abtProjectId and that getAmenities
     * filters on.
     */
    public void insertToAboutProject(int  id,
                                     int  brochureId,
                                     String  headline,
                                     String  subHeadline,
                                     String  description,
                                     int  status,
                                     String  imgUrl,
                                     String  logoUrl,
                                     String  createdAt,
                                     String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_about_project_id", id);
            cv.put("col_about_project_brochure_id", brochureId);
            cv.put("col_about_project_headline", headline);
            cv.put("col_about_project_subheadline", subHeadline);
            cv.put("col_about_project_description", description);
            cv.put("col_about_project_status", status);
            cv.put("col_about_project_image_url", imgUrl);
            cv.put("col_about_project_logo_url", logoUrl);
            cv.put("col_about_project_created_at", createdAt);
            cv.put("col_about_project_updated_at", updatedAt);

            if (!isExist(id, "tbl_about_project", "col_about_project_id")) {
                mSql.insert("tbl_about_project", null, cv);
            } else {
                mSql.update("tbl_about_project", cv, "col_about_project_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts one amenity under an about-project row via col_amenities_abt_id. Many amenities may
     * share one parent, and getAmenities returns all the active ones.
     */
    public void insertToAmenities(int  id,
                                  int  abtProjectId,
                                  String  name,
                                  int  status,
                                  String  createdAt,
                                  String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_amenities_id", id);
            cv.put("col_amenities_abt_id", abtProjectId);
            cv.put("col_amenities_name", name);
            cv.put("col_amenities_status", status);
            cv.put("col_amenities_created_at", createdAt);
            cv.put("col_amenities_updated_at", updatedAt);

            if (!isExist(id, "tbl_amenities", "col_amenities_id")) {
                mSql.insert("tbl_amenities", null, cv);
            } else {
                mSql.update("tbl_amenities", cv, "col_amenities_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts the site page of a brochure. col_site_video_cached is not part of this write, so
     * updating an existing site keeps the cached video value that updateUrlToCacheVideo stored.
     */
    public void insertToSite(int  id,
                            int  brocId,
                            int  houseModelId,
                            String  imgUrl,
                            String  name,
                            String  videoUrl,
                            int  status,
                            String  createdAt,
                            String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_site_id", id);
            cv.put("col_site_broc_id", brocId);
            cv.put("col_site_house_model_id", houseModelId);
            cv.put("col_site_img_url", imgUrl);
            cv.put("col_site_name", name);
            cv.put("col_site_video_url", videoUrl);
            cv.put("col_site_status", status);
            cv.put("col_site_created_at", createdAt);
            cv.put("col_site_updated_at", updatedAt);

            if (!isExist(id, "tbl_site", "col_site_id")) {
                mSql.insert("tbl_site", null, cv);
            } else {
                mSql.update("tbl_site", cv, "col_site_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts one sdp row. The siteId argument is stored in col_sdp_sdp_id, the column getSdp
     * filters on, so it must be the owning site's col_site_id. Prices are kept as doubles and
     * areas as ints.
     */
    public void insertToSdp(int  id,
                            int  siteId,
                            String  hexcolor,
                            String  name,
                            int  floorArea,
                            int  lotArea,
                            double  priceStart,
                            double  priceEnd,
                            int  status,
                            String  createdAt,
                            String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_sdp_id", id);
            cv.put("col_sdp_sdp_id", siteId);
            cv.put("col_sdp_hex", hexcolor);
            cv.put("col_sdp_name", name);
            cv.put("col_sdp_floor_area", floorArea);
            cv.put("col_sdp_lot_area", lotArea);
            cv.put("col_sdp_price_start", priceStart);
            cv.put("col_sdp_price_end", priceEnd);
            cv.put("col_sdp_status", status);
            cv.put("col_sdp_created_at", createdAt);
            cv.put("col_sdp_updated_at", updatedAt);

            if (!isExist(id, "tbl_sdp", "col_sdp_id")) {
                mSql.insert("tbl_sdp", null, cv);
            } else {
                mSql.update("tbl_sdp", cv, "col_sdp_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts a vicinity map page for a brochure; its id is the parent key that insertToNearby
     * stores as vicinityId.
     */
    public void insertToVicinity(int  id,
                                  int  brochureIdId,
                                  String  imageUrl,
                                  String  title,
                                  int  status,
                                  String  createdAt,
                                  String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_vicinity_id", id);
            cv.put("col_vicinity_broc_id", brochureIdId);
            cv.put("col_vicinity_img_url", imageUrl);
            cv.put("col_vicinity_title", title);
            cv.put("col_vicinity_status", status);
            cv.put("col_vicinity_created_at", createdAt);
            cv.put("col_vicinity_updated_at", updatedAt);

            if (!isExist(id, "tbl_vicinity_map", "col_vicinity_id")) {
                mSql.insert("tbl_vicinity_map", null, cv);
            } else {
                mSql.update("tbl_vicinity_map", cv, "col_vicinity_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts one nearby place under a vicinity map row; category and name are free text, and
     * getNearby returns them in the order the database yields, without grouping by category.
     */
    public void insertToNearby(int  id,
                                 int  vicinityId,
                                 String  category,
                                 String  name,
                                 int  status,
                                 String  createdAt,
                                 String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_places_nearby_id", id);
            cv.put("col_places_nearby_vicinity_id", vicinityId);
            cv.put("col_places_nearby_category", category);
            cv.put("col_places_nearby_name", name);
            cv.put("col_places_nearby_status", status);
            cv.put("col_places_nearby_created_at", createdAt);
            cv.put("col_places_nearby_updated_at", updatedAt);

            if (!isExist(id, "tbl_places_nearby", "col_places_nearby_id")) {
                mSql.insert("tbl_places_nearby", null, cv);
            } else {
                mSql.update("tbl_places_nearby", cv, "col_places_nearby_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts the tbl_hmi page of a brochure. getAllImage later collects its logo and background
     * URLs for brochures of template type 4.
     */
    public void insertToHmi(int  id,
                               int  brochureId,
                               String  title,
                               String  logoUrl,
                               String  backgroundImgUrl,
                               String  description,
                               int  status,
                               String  createdAt,
                               String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_hmi_id", id);
            cv.put("col_hmi_broc_id", brochureId);
            cv.put("col_hmi_title", title);
            cv.put("col_hmi_logo_url", logoUrl);
            cv.put("col_hmi_bg_img_url", backgroundImgUrl);
            cv.put("col_hmi_description", description);
            cv.put("col_hmi_status", status);
            cv.put("col_hmi_created_at", createdAt);
            cv.put("col_hmi_updated_at", updatedAt);

            if (!isExist(id, "tbl_hmi", "col_hmi_id")) {
                mSql.insert("tbl_hmi", null, cv);
            } else {
                mSql.update("tbl_hmi", cv, "col_hmi_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * backgroundImg is stored in col_series_image_bg, which getSeries hands back through
     * setImageUrl rather than through a background setter.
     */
    public void insertToSeries(int  id,
                               int  brochureId,
                               String  title,
                               String  subTitle,
                               String  description,
                               String  backgroundImg,
                               String  logoUrl,
                               int  status,
                               String  createdAt,
                               String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_series_id", id);
            cv.put("col_series_broc_id", brochureId);
            cv.put("col_series_title", title);
            cv.put("col_series_subtitle", subTitle);
            cv.put("col_series_description", description);
            cv.put("col_series_image_bg", backgroundImg);
            cv.put("col_series_logo_url", logoUrl);
            cv.put("col_series_status", status);
            cv.put("col_series_created_at", createdAt);
            cv.put("col_series_updated_at", updatedAt);

            if (!isExist(id, "tbl_series", "col_series_id")) {
                mSql.insert("tbl_series", null, cv);
            } else {
                mSql.update("tbl_series", cv, "col_series_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts the quote page of a brochure; the image URL in col_quote_img_url is the only URL
     * getAllImage reads for template type 6.
     */
    public void insertToQuote(int  id,
                              int  brochureId,
                              String  imgUrl,
                              String  qoute,
                               int  status,
                               String  createdAt,
                               String  updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_quote_id", id);
            cv.put("col_quote_broc_id", brochureId);
            cv.put("col_quote_img_url", imgUrl);
            cv.put("col_quote_quote", qoute);
            cv.put("col_quote_status", status);
            cv.put("col_quote_created_at", createdAt);
            cv.put("col_quote_updated_at", updatedAt);

            if (!isExist(id, "tbl_quote", "col_quote_id")) {
                mSql.insert("tbl_quote", null, cv);
            } else {
                mSql.update("tbl_quote", cv, "col_quote_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * name comes between lotAreaIn and lotAreaEnd in the parameter list, so callers must follow
     * this exact sequence; swapped int arguments are stored without complaint because the types
     * match. The video, image and floor plan URLs are all collected by getAllImage for template
     * type 7.
     */
    public void insertToHouseModel(int id,
                                   int brocId,
                                   String videoUrl,
                                   String imageUrl,
                                   int floorArea,
                                   int lotAreaIn,
                                   String name,
                                   int lotAreaEnd,
                                   String floorPlanUrl,
                                   int status,
                                   String createdAt,
                                   String updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_house_model_id", id);
            cv.put("col_house_model_broc_id", brocId);
            cv.put("col_house_model_video_url", videoUrl);
            cv.put("col_house_model_img_url", imageUrl);
            cv.put("col_house_model_floor_area", floorArea);
            cv.put("col_house_model_lot_area_in", lotAreaIn);
            cv.put("col_house_model_name", name);
            cv.put("col_house_model_lot_area_end", lotAreaEnd);
            cv.put("col_house_model_floor_plan_url", floorPlanUrl);
            cv.put("col_house_model_status", status);
            cv.put("col_house_model_created_at", createdAt);
            cv.put("col_house_model_updated_at", updatedAt);

            if (!isExist(id, "tbl_house_model", "col_house_model_id")) {
                mSql.insert("tbl_house_model", null, cv);
            } else {
                mSql.update("tbl_house_model", cv, "col_house_model_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Upserts one feature line under a house model; model_id must be the model's
     * col_house_model_id, which is what getFeat filters on.
     */
    public void insertToHouseFeature(int id,
                                     int model_id,
                                     String name,
                                     int status,
                                     String createdAt,
                                     String updatedAt){

        mSql.beginTransaction();

        try {

            cv.put("col_house_feature_id", id);
            cv.put("col_house_feature_model_id", model_id);
            cv.put("col_house_feature_name", name);
            cv.put("col_house_feature_status", status);
            cv.put("col_house_feature_created_at", createdAt);
            cv.put("col_house_feature_updated_at", updatedAt);

            if (!isExist(id, "tbl_house_model_feature", "col_house_feature_id")) {
                mSql.insert("tbl_house_model_feature", null, cv);
            } else {
                mSql.update("tbl_house_model_feature", cv, "col_house_feature_id = " + id, null);
            }

            cv.clear();
            mSql.setTransactionSuccessful();

        } finally {
            mSql.endTransaction();
        }

    }

    /**
     * Returns active properties (status 1) of one type, highest col_prop_sync first; rows with
     * equal sync values come in no defined order. Only id, image URL, name and address are set on
     * each result. An empty table or an unmatched type gives an empty list, not null.
     */
    public List<ObjGetResultProperties> getAllProperties(int type) {
        List<ObjGetResultProperties> propertyList = new ArrayList<>();
        Cursor c = mSql.query("tbl_properties",
                new String[]{"col_prop_id",
                             "col_prop_img_url",
                             "col_prop_name",
                             "col_prop_address"
                },
                "col_prop_status = 1 AND " +
                "col_prop_type = " + type,
                null,
                null,
                null,
                "col_prop_sync" +
                        " DESC");

        // A fresh cursor sits before the first row, so this loop visits every row and exits at
        // once on an empty result.
        while (c.moveToNext()) {
            ObjGetResultProperties propertyData = new ObjGetResultProperties();

            propertyData.setId(c.getInt(c.getColumnIndex("col_prop_id")));
            propertyData.setImageUrl(c.getString(c.getColumnIndex("col_prop_img_url")));
            propertyData.setName(c.getString(c.getColumnIndex("col_prop_name")));
            propertyData.setAddress(c.getString(c.getColumnIndex("col_prop_address")));

            propertyList.add(propertyData);

        }
        c.close();

        return propertyList;
    }

    /**
     * The argument is a property id, not a brochure id. Active brochures come back sorted
     * ascending by page: stored pages 3, 1 and 2 are returned as 1, 2, 3.
     */
    public List<ObjGetResultBrochures> getAllBrochures(int id) {
        List<ObjGetResultBrochures> brochuresList = new ArrayList<>();
        Cursor c = mSql.query("tbl_brochures",
                new String[]{"col_broc_id",
                             "col_broc_property_id",
                             "col_broc_page",
                             "col_broc_template_type",
                             "col_broc_status",
                             "col_broc_created_at",
                             "col_broc_updated_at"},
                "col_broc_property_id = " + id + " AND col_broc_status = 1",
                null,
                null,
                null,
                "col_broc_page");

        while (c.moveToNext()) {
            ObjGetResultBrochures brochureData = new ObjGetResultBrochures();

            brochureData.setId(c.getInt(c.getColumnIndex("col_broc_id")));
            brochureData.setPropertyId(c.getInt(c.getColumnIndex("col_broc_property_id")));
            brochureData.setPage(c.getInt(c.getColumnIndex("col_broc_page")));
            brochureData.setTemplateType(c.getInt(c.getColumnIndex("col_broc_template_type")));
            brochureData.setStatus(c.getInt(c.getColumnIndex("col_broc_status")));
            brochureData.setCreatedAt(c.getString(c.getColumnIndex("col_broc_created_at")));
            brochureData.setUpdatedAt(c.getString(c.getColumnIndex("col_broc_updated_at")));

            brochuresList.add(brochureData);

        }
        c.close();

        return brochuresList;
    }

    /**
     * Same status filter, columns and ordering as getAllProperties, narrowed to rows whose name or
     * address contains the text. Example: "park" becomes "%park%" and matches "Parkview" or "12
     * Park St", because SQLite's LIKE ignores ASCII case. A % or _ in the input still acts as a
     * wildcard, and an empty string matches every active property of the type.
     */
    public List<ObjGetResultProperties> searchProperties(String searchField, int type) {
        List<ObjGetResultProperties> propertyList = new ArrayList<>();
        // the search text is bound as an argument so quotes in it cannot break the query
        String pattern = "%" + searchField + "%";
        Cursor c = mSql.query("tbl_properties", new String[]{"col_prop_id", "col_prop_img_url", "col_prop_name", "col_prop_address"}, "col_prop_status = 1 AND (col_prop_name LIKE ? OR col_prop_address LIKE ?) AND col_prop_type = " + type, new String[]{pattern, pattern}, null, null, "col_prop_sync DESC");

        while (c.moveToNext()) {
            ObjGetResultProperties propertyData = new ObjGetResultProperties();

            propertyData.setId(c.getInt(c.getColumnIndex("col_prop_id")));
            propertyData.setImageUrl(c.getString(c.getColumnIndex("col_prop_img_url")));
            propertyData.setName(c.getString(c.getColumnIndex("col_prop_name")));
            propertyData.setAddress(c.getString(c.getColumnIndex("col_prop_address")));

            propertyList.add(propertyData);

        }
        c.close();

        return propertyList;
    }

    /**
     * Returns the first active about-project row for the brochure, or null when none exists, so
     * callers must check for null; any further matching rows are ignored.
     */
    public ObjGetResultAboutProject getAboutProj(int brocId) {
        ObjGetResultAboutProject abtData = null;
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_about_project WHERE col_about_project_brochure_id = " + brocId + " AND col_about_project_status = 1;", null);

        if (c.moveToNext()) {
            abtData = new ObjGetResultAboutProject();

            abtData.setId(c.getInt(c.getColumnIndex("col_about_project_id")));
            abtData.setBrochureId(c.getInt(c.getColumnIndex("col_about_project_brochure_id")));
            abtData.setHeadline(c.getString(c.getColumnIndex("col_about_project_headline")));
            abtData.setSubheadline(c.getString(c.getColumnIndex("col_about_project_subheadline")));
            abtData.setDescription(c.getString(c.getColumnIndex("col_about_project_description")));
            abtData.setStatus(c.getInt(c.getColumnIndex("col_about_project_status")));
            abtData.setImageUrl(c.getString(c.getColumnIndex("col_about_project_image_url")));
            abtData.setLogoUrl(c.getString(c.getColumnIndex("col_about_project_logo_url")));
            abtData.setCreatedAt(c.getString(c.getColumnIndex("col_about_project_created_at")));
            abtData.setUpdatedAt(c.getString(c.getColumnIndex("col_about_project_updated_at")));
        }
        c.close();

        return abtData;
    }

    /**
     * The argument is an about-project id matched against col_amenities_abt_id, not a brochure id,
     * so it comes from the row getAboutProj returns. No match gives an empty list.
     */
    public List<ResultDataAmenities> getAmenities(int id) {
        List<ResultDataAmenities> amenList = new ArrayList<>();
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_amenities WHERE col_amenities_abt_id = " + id + " AND col_amenities_status = 1;", null);

        while (c.moveToNext()) {
            ResultDataAmenities amenData = new ResultDataAmenities();

            amenData.setId(c.getInt(c.getColumnIndex("col_amenities_id")));
            amenData.setAbtId(c.getInt(c.getColumnIndex("col_amenities_abt_id")));
            amenData.setName(c.getString(c.getColumnIndex("col_amenities_name")));
            amenData.setStatus(c.getInt(c.getColumnIndex("col_amenities_status")));
            amenData.setCreatedAt(c.getString(c.getColumnIndex("col_amenities_created_at")));
            amenData.setUpdatedAt(c.getString(c.getColumnIndex("col_amenities_updated_at")));

            amenList.add(amenData);
        }
        c.close();

        return amenList;
    }

    /**
     * Unlike getAboutProj and getVicinity, this always returns a new object. With no active site
     * for the brochure, the caller gets an object whose fields were never set here instead of
     * null, so absence has to be judged from those fields.
     */
    public ObjGetResultSite getSite(int id) {
        ObjGetResultSite siteData = new ObjGetResultSite();
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_site WHERE col_site_broc_id = " + id + " AND col_site_status = 1", null);

        if (c.moveToNext()) {

            siteData.setId(c.getInt(c.getColumnIndex("col_site_id")));
            siteData.setBrochureId(c.getInt(c.getColumnIndex("col_site_broc_id")));
            siteData.setHouseModelId(c.getInt(c.getColumnIndex("col_site_house_model_id")));
            siteData.setImageUrl(c.getString(c.getColumnIndex("col_site_img_url")));
            siteData.setName(c.getString(c.getColumnIndex("col_site_name")));
            siteData.setVideoUrl(c.getString(c.getColumnIndex("col_site_video_url")));
            siteData.setStatus(c.getInt(c.getColumnIndex("col_site_status")));
            siteData.setCreatedAt(c.getString(c.getColumnIndex("col_site_created_at")));
            siteData.setUpdatedAt(c.getString(c.getColumnIndex("col_site_updated_at")));
        }
        c.close();

        return siteData;
    }

    /**
     * The argument is a site id compared with col_sdp_sdp_id, that is, the id stored by
     * insertToSite for the owning site. Every active match is returned; none gives an empty list.
     */
    public List<ResultDataSdp> getSdp(int id) {
        List<ResultDataSdp> sdpList = new ArrayList<>();
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_sdp WHERE col_sdp_sdp_id = " + id + " AND col_sdp_status = 1;", null);

        while (c.moveToNext()) {
            ResultDataSdp sdpData = new ResultDataSdp();

            sdpData.setId(c.getInt(c.getColumnIndex("col_sdp_id")));
            sdpData.setSdpId(c.getInt(c.getColumnIndex("col_sdp_sdp_id")));
            sdpData.setHexcolor(c.getString(c.getColumnIndex("col_sdp_hex")));
            sdpData.setName(c.getString(c.getColumnIndex("col_sdp_name")));
            sdpData.setFloorArea(c.getInt(c.getColumnIndex("col_sdp_floor_area")));
            sdpData.setLotArea(c.getInt(c.getColumnIndex("col_sdp_lot_area")));
            sdpData.setPriceStart(c.getDouble(c.getColumnIndex("col_sdp_price_start")));
            sdpData.setPriceEnd(c.getDouble(c.getColumnIndex("col_sdp_price_end")));
            sdpData.setStatus(c.getInt(c.getColumnIndex("col_sdp_status")));
            sdpData.setCreatedAt(c.getString(c.getColumnIndex("col_sdp_created_at")));
            sdpData.setUpdatedAt(c.getString(c.getColumnIndex("col_sdp_updated_at")));

            sdpList.add(sdpData);
        }
        c.close();

        return sdpList;
    }

    /**
     * First active vicinity map of the brochure, or null; its id is the key getNearby expects.
     */
    public ObjGetResultVicinity getVicinity(int id) {
        ObjGetResultVicinity vicinData = null;
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_vicinity_map WHERE col_vicinity_broc_id = " + id + " AND col_vicinity_status = 1;", null);

        if (c.moveToNext()) {
            vicinData =new ObjGetResultVicinity();

            vicinData.setId(c.getInt(c.getColumnIndex("col_vicinity_id")));
            vicinData.setBrochureId(c.getInt(c.getColumnIndex("col_vicinity_broc_id")));
            vicinData.setImageUrl(c.getString(c.getColumnIndex("col_vicinity_img_url")));
            vicinData.setTitle(c.getString(c.getColumnIndex("col_vicinity_title")));
            vicinData.setStatus(c.getInt(c.getColumnIndex("col_vicinity_status")));
            vicinData.setCreatedAt(c.getString(c.getColumnIndex("col_vicinity_created_at")));
            vicinData.setUpdatedAt(c.getString(c.getColumnIndex("col_vicinity_updated_at")));
        }
        c.close();

        return vicinData;
    }

    /**
     * All active nearby places stored under one vicinity map id, or an empty list.
     */
    public List<ResultDataPlacesNearby> getNearby(int id) {
        List<ResultDataPlacesNearby> nearList = new ArrayList<>();
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_places_nearby WHERE col_places_nearby_vicinity_id = " + id + " AND col_places_nearby_status = 1;", null);

        while (c.moveToNext()) {
            ResultDataPlacesNearby nearData =new ResultDataPlacesNearby();

            nearData.setId(c.getInt(c.getColumnIndex("col_places_nearby_id")));
            nearData.setVicinityMapId(c.getInt(c.getColumnIndex("col_places_nearby_vicinity_id")));
            nearData.setCategory(c.getString(c.getColumnIndex("col_places_nearby_category")));
            nearData.setName(c.getString(c.getColumnIndex("col_places_nearby_name")));
            nearData.setStatus(c.getInt(c.getColumnIndex("col_places_nearby_status")));
            nearData.setCreatedAt(c.getString(c.getColumnIndex("col_places_nearby_created_at")));
            nearData.setUpdatedAt(c.getString(c.getColumnIndex("col_places_nearby_updated_at")));

            nearList.add(nearData);
        }
        c.close();

        return nearList;
    }

    /**
     * The loop builds a fresh object for every matching row and keeps only the last one. With
     * several active rows for one brochure, the result is whichever row SQLite returns last, since
     * there is no ORDER BY; with none the result is null.
     */
    public ObjGetResultHmi getHmi(int brocId) {
        ObjGetResultHmi hmiData = null;
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_hmi WHERE col_hmi_broc_id = " + brocId + " AND col_hmi_status = 1;", null);

        while (c.moveToNext()) {
            hmiData =new ObjGetResultHmi();

            hmiData.setId(c.getInt(c.getColumnIndex("col_hmi_id")));
            hmiData.setBrochureId(c.getInt(c.getColumnIndex("col_hmi_broc_id")));
            hmiData.setTitle(c.getString(c.getColumnIndex("col_hmi_title")));
            hmiData.setLogoUrl(c.getString(c.getColumnIndex("col_hmi_logo_url")));
            hmiData.setBackgroundImageUrl(c.getString(c.getColumnIndex("col_hmi_bg_img_url")));
            hmiData.setDescription(c.getString(c.getColumnIndex("col_hmi_description")));
            hmiData.setStatus(c.getInt(c.getColumnIndex("col_hmi_status")));
            hmiData.setCreatedAt(c.getString(c.getColumnIndex("col_hmi_created_at")));
            hmiData.setUpdatedAt(c.getString(c.getColumnIndex("col_hmi_updated_at")));
        }
        c.close();

        return hmiData;
    }

    /**
     * Same last-row-wins loop as getHmi, keyed on the brochure id; null when the brochure has no
     * active series row.
     */
    public ObjGetResultSeries getSeries(int id) {
        ObjGetResultSeries seriesData = null;
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_series WHERE col_series_broc_id = " + id + " AND col_series_status = 1;", null);

        while (c.moveToNext()) {
            seriesData =new ObjGetResultSeries();

            seriesData.setId(c.getInt(c.getColumnIndex("col_series_id")));
            seriesData.setBrochureId(c.getInt(c.getColumnIndex("col_series_broc_id")));
            seriesData.setTitle(c.getString(c.getColumnIndex("col_series_title")));
            seriesData.setSubtitle(c.getString(c.getColumnIndex("col_series_subtitle")));
            seriesData.setDescription(c.getString(c.getColumnIndex("col_series_description")));
            seriesData.setImageUrl(c.getString(c.getColumnIndex("col_series_image_bg")));
            seriesData.setLogoUrl(c.getString(c.getColumnIndex("col_series_logo_url")));
            seriesData.setStatus(c.getInt(c.getColumnIndex("col_series_status")));
            seriesData.setCreatedAt(c.getString(c.getColumnIndex("col_series_created_at")));
            seriesData.setUpdatedAt(c.getString(c.getColumnIndex("col_series_updated_at")));
        }
        c.close();

        return seriesData;
    }

    /**
     * Reads the quote page of a brochure, with the last matching row winning as in getHmi; null
     * when no active quote exists.
     */
    public ObjGetResultQuote getQuote(int brocId) {
        ObjGetResultQuote quotData = null;
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_quote WHERE col_quote_broc_id = " + brocId + " AND col_quote_status = 1;", null);

        while (c.moveToNext()) {
            quotData =new ObjGetResultQuote();

            quotData.setId(c.getInt(c.getColumnIndex("col_quote_id")));
            quotData.setBrochureId(c.getInt(c.getColumnIndex("col_quote_broc_id")));
            quotData.setImageUrl(c.getString(c.getColumnIndex("col_quote_img_url")));
            quotData.setQoute(c.getString(c.getColumnIndex("col_quote_quote")));
            quotData.setStatus(c.getInt(c.getColumnIndex("col_quote_status")));
            quotData.setCreatedAt(c.getString(c.getColumnIndex("col_quote_created_at")));
            quotData.setUpdatedAt(c.getString(c.getColumnIndex("col_quote_updated_at")));
        }
        c.close();

        return quotData;
    }

    /**
     * Returns the house model of a brochure (last active match) or null; the id it carries is the
     * modId getFeat takes.
     */
    public ObjGetResultHouseModel getHous(int brocId) {
        ObjGetResultHouseModel housData = null;
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_house_model WHERE col_house_model_broc_id = " + brocId + " AND col_house_model_status = 1;", null);

        while (c.moveToNext()) {
            housData =new ObjGetResultHouseModel();

            housData.setId(c.getInt(c.getColumnIndex("col_house_model_id")));
            housData.setBrochureId(c.getInt(c.getColumnIndex("col_house_model_broc_id")));
            housData.setVideoUrl(c.getString(c.getColumnIndex("col_house_model_video_url")));
            housData.setImageUrl(c.getString(c.getColumnIndex("col_house_model_img_url")));
            housData.setFloorArea(c.getInt(c.getColumnIndex("col_house_model_floor_area")));
            housData.setLotAreaInner(c.getInt(c.getColumnIndex("col_house_model_lot_area_in")));
            housData.setName(c.getString(c.getColumnIndex("col_house_model_name")));
            housData.setLotAreaEnd(c.getInt(c.getColumnIndex("col_house_model_lot_area_end")));
            housData.setFloorPlanUrl(c.getString(c.getColumnIndex("col_house_model_floor_plan_url")));
            housData.setStatus(c.getInt(c.getColumnIndex("col_house_model_status")));
            housData.setCreatedAt(c.getString(c.getColumnIndex("col_house_model_created_at")));
            housData.setUpdatedAt(c.getString(c.getColumnIndex("col_house_model_updated_at")));
        }
        c.close();

        return housData;
    }

    /**
     * All active features of one house model, matched on col_house_feature_model_id; empty list
     * when the model has none.
     */
    public List<ResultDataHouseModelFeature> getFeat(int modId) {
        List<ResultDataHouseModelFeature> featList = new ArrayList<>();
        Cursor c = mSql.rawQuery("SELECT * FROM tbl_house_model_feature WHERE col_house_feature_model_id = " + modId + " AND col_house_feature_status = 1;", null);

        while (c.moveToNext()) {
            ResultDataHouseModelFeature featData =new ResultDataHouseModelFeature();

            featData.setId(c.getInt(c.getColumnIndex("col_house_feature_id")));
            featData.setHouseModelId(c.getInt(c.getColumnIndex("col_house_feature_model_id")));
            featData.setName(c.getString(c.getColumnIndex("col_house_feature_name")));
            featData.setStatus(c.getInt(c.getColumnIndex("col_house_feature_status")));
            featData.setCreatedAt(c.getString(c.getColumnIndex("col_house_feature_created_at")));
            featData.setUpdatedAt(c.getString(c.getColumnIndex("col_house_feature_updated_at")));

            featList.add(featData);
        }
        c.close();

        return featList;
    }

    /**
     * Gathers the media URLs of one property's active brochures. For template types 1 to 7 in
     * turn, it fetches the brochure ids of that type with getBrocId, then reads the URL columns of
     * the matching table: 1 about project (image, logo), 2 site (image, video), 3 vicinity
     * (image), 4 tbl_hmi (logo, background), 5 series (logo, background), 6 quote (image), 7 house
     * model (video, image, floor plan). Entries keep this order, are not de-duplicated, and
     * include video URLs.
     */
    public List<String> getAllImage(int id){
        List<String> listImages = new ArrayList<>();

        // A page's URLs are collected only when its brochure row carries the matching template
        // type; an about-project row under a brochure of another type is skipped.
        List<Integer> listBrocId = getBrocId(id, 1);

        if(listBrocId != null) {
            for (int brocId : listBrocId) {
                Cursor c = mSql.rawQuery("SELECT * FROM tbl_about_project WHERE col_about_project_status = 1"
                        + " AND col_about_project_brochure_id = " + brocId + ";", null);
                while (c.moveToNext()) {
                    String data = c.getString(c.getColumnIndex("col_about_project_image_url"));
                    listImages.add(data);
                    data = c.getString(c.getColumnIndex("col_about_project_logo_url"));
                    listImages.add(data);
                }
                c.close();
            }
        }

        // The old list is emptied and replaced by a new one from getBrocId, so each block works
        // only on the brochure ids of its own template type.
        listBrocId.clear();
        listBrocId = getBrocId(id, 2);

        if (listBrocId != null) {
            for (int brocId : listBrocId) {
                Cursor c = mSql.rawQuery("SELECT * FROM tbl_site WHERE col_site_status = 1 "
                        + " AND col_site_broc_id = " + brocId + ";", null);
                // Each active site adds two entries, the image URL followed by the video URL.
                while (c.moveToNext()) {
                    String data = c.getString(c.getColumnIndex("col_site_img_url"));
                    listImages.add(data);
                    data = c.getString(c.getColumnIndex("col_site_video_url"));
                    listImages.add(data);
                }
                c.close();
            }
        }


        listBrocId.clear();
        listBrocId = getBrocId(id, 3);

        if (listBrocId != null) {
            for (int brocId : listBrocId) {
                Cursor c = mSql.rawQuery("SELECT * FROM tbl_vicinity_map WHERE col_vicinity_status = 1 "
                        + " AND col_vicinity_broc_id = " + brocId + ";", null);
                while (c.moveToNext()) {
                    // Only the map image is taken; nearby places hold no URLs.
                    String data = c.getString(c.getColumnIndex("col_vicinity_img_url"));
                    listImages.add(data);
                }
                c.close();
            }
        }

        listBrocId.clear();
        listBrocId = getBrocId(id, 4);

        if (listBrocId != null) {
            for (int brocId : listBrocId) {
                Cursor c = mSql.rawQuery("SELECT * FROM tbl_hmi WHERE col_hmi_status = 1 "
                        + " AND col_hmi_broc_id = " + brocId + ";", null);
                while (c.moveToNext()) {
                    // Logo first, then background, for each active row under a type-4 brochure.
                    String data = c.getString(c.getColumnIndex("col_hmi_logo_url"));
                    listImages.add(data);
                    data = c.getString(c.getColumnIndex("col_hmi_bg_img_url"));
                    listImages.add(data);
                }
                c.close();
            }
        }

        listBrocId.clear();
        listBrocId = getBrocId(id, 5);

        if (listBrocId != null) {
            for (int brocId : listBrocId) {
                Cursor c = mSql.rawQuery("SELECT * FROM tbl_series WHERE col_series_status = 1 "
                        + " AND col_series_broc_id = " + brocId + ";", null);
                while (c.moveToNext()) {
                    // The series logo is added before its background image, two entries per row.
                    String data = c.getString(c.getColumnIndex("col_series_logo_url"));
                    listImages.add(data);
                    data = c.getString(c.getColumnIndex("col_series_image_bg"));
                    listImages.add(data);
                }
                c.close();
            }
        }

        listBrocId.clear();
        listBrocId = getBrocId(id, 6);

        if (listBrocId != null) {
            for (int brocId : listBrocId) {
                Cursor c = mSql.rawQuery("SELECT * FROM tbl_quote WHERE col_quote_status = 1 "
                        + " AND col_quote_broc_id = " + brocId + ";", null);
                while (c.moveToNext()) {
                    // One entry per active quote row: its image URL.
                    String data = c.getString(c.getColumnIndex("col_quote_img_url"));
                    listImages.add(data);
                }
                c.close();
            }
        }

        listBrocId.clear();
        listBrocId = getBrocId(id, 7);

        if (listBrocId != null) {
            for (int brocId : listBrocId) {
                Cursor c = mSql.rawQuery("SELECT * FROM tbl_house_model WHERE col_house_model_status = 1 "
                        + " AND col_house_model_broc_id = " + brocId + ";", null);
                while (c.moveToNext()) {
                    // Three entries per active house model row, in the order video, image, floor
                    // plan.
                    String data = c.getString(c.getColumnIndex("col_house_model_video_url"));
                    listImages.add(data);
                    data = c.getString(c.getColumnIndex("col_house_model_img_url"));
                    listImages.add(data);
                    data = c.getString(c.getColumnIndex("col_house_model_floor_plan_url"));
                    listImages.add(data);
                }
                c.close();
            }
        }

        // Example: a property with one type-1 brochure and one type-6 brochure yields [about
        // image, about logo, quote image].
        return listImages;
    }

    /**
     * Resolves the property's first active template-2 brochure through getBrocIdVideo and lists
     * the video URL of every site row under it. This query has no status filter, so inactive sites
     * are included. When the property has no such brochure the id is 0, and only site rows stored
     * with brochure id 0 would match.
     */
    public List<String> getVideoUrl(int propId){
        List<String> listVideos = new ArrayList<>();

        Cursor c = mSql.rawQuery("SELECT * FROM tbl_site WHERE col_site_broc_id = " + getBrocIdVideo(propId), null);
        while (c.moveToNext()) {
            String data = c.getString(c.getColumnIndex("col_site_video_url"));
            listVideos.add(data);
        }
        c.close();

        return listVideos;
    }

    /**
     * Returns the first active brochure of the property whatever its template type, or 0 when none
     * exists; without ORDER BY, which brochure counts as first is up to SQLite.
     */
    public int getBrocIdVideoSite(int id){
        int brocId = 0;

        Cursor c = mSql.rawQuery("SELECT col_broc_id FROM tbl_brochures WHERE col_broc_property_id = " + id + " AND col_broc_status = 1;", null);
        if (c.moveToNext()) {
            brocId = c.getInt(c.getColumnIndex("col_broc_id"));
        }
        c.close();

        return brocId;
    }

    /**
     * Looks up by site id (col_site_id), not by brochure id, and returns the cached value written
     * by updateUrlToCacheVideo. A missing row and a NULL column both give "", so callers can test
     * isEmpty() instead of checking for null.
     */
    public String getVideoToPlay(int id){
        String videoCached = "";
        Cursor c = mSql.rawQuery("SELECT col_site_video_cached FROM tbl_site WHERE col_site_id = " + id + ";", null);
        if (c.moveToNext()) {
            videoCached = c.getString(c.getColumnIndex("col_site_video_cached"));
            if(videoCached == null){
                videoCached = "";
            }
        }
        c.close();

        return videoCached;
    }

    /**
     * Reads col_prop_sync for one property whatever its status. A missing property gives 0, which
     * cannot be told apart from a stored 0.
     */
    public int getSyncStatus(int id){
        int syncStatus = 0;
        Cursor c = mSql.rawQuery("SELECT col_prop_sync FROM tbl_properties WHERE col_prop_id = " + id + ";", null);
        if (c.moveToNext()) {
            syncStatus = c.getInt(c.getColumnIndex("col_prop_sync"));
        }
        c.close();

        return syncStatus;
    }

    /**
     * Looks up by brochure id and active status, whereas getVideoToPlay uses the site id. "" comes
     * back only when no row matches; a matching row returns the column value as the cursor yields
     * it, with no null-to-empty step.
     */
    public String getVideoName(int id){
        String videoCached = "";
        Cursor c = mSql.rawQuery("SELECT col_site_video_cached FROM tbl_site WHERE col_site_broc_id = " + id + " AND col_site_status = 1;", null);
        if (c.moveToNext()) {
            videoCached = c.getString(c.getColumnIndex("col_site_video_cached"));
        }
        c.close();

        return videoCached;
    }

    /**
     * Template type 2 is the type whose pages getAllImage reads from tbl_site, so this finds the
     * brochure that holds the site video. Returns 0 when the property has no active brochure of
     * that type.
     */
    public int getBrocIdVideo(int id){
        int brocId = 0;

        Cursor c = mSql.rawQuery("SELECT col_broc_id FROM tbl_brochures WHERE col_broc_property_id = " + id + " AND col_broc_status = 1 AND col_broc_template_type = 2;", null);
        if (c.moveToNext()) {
            brocId = c.getInt(c.getColumnIndex("col_broc_id"));
        }
        c.close();

        return brocId;
    }

    /**
     * Returns every active brochure id of one template type for the property, in SQLite's order;
     * an empty list when there are none.
     */
    private List<Integer> getBrocId(int id, int temType){
        List<Integer> listBrocId = new ArrayList<>();

        Cursor c = mSql.rawQuery("SELECT col_broc_id FROM tbl_brochures WHERE col_broc_property_id = " + id + " AND col_broc_status = 1 AND col_broc_template_type = " + temType + ";", null);
        while (c.moveToNext()) {
            int brocId = c.getInt(c.getColumnIndex("col_broc_id"));
            listBrocId.add(brocId);
        }
        c.close();

        return listBrocId;
    }

    /**
     * Returns "" when the property is missing or inactive.
     */
    public String getPropertyName(int propertyId){
        String name = "";
        Cursor c = mSql.rawQuery("SELECT col_prop_name FROM tbl_properties WHERE col_prop_id = " + propertyId + " AND col_prop_status = 1;", null);
        if (c.moveToNext()) {
            name = c.getString(c.getColumnIndex("col_prop_name"));
        }
        c.close();

        return name;
    }

    /**
     * Returns 0 when the property is missing or inactive; a stored type is the value
     * getAllProperties and searchProperties filter on.
     */
    public int getPropertyType(int propertyId){
        int type = 0;
        Cursor c = mSql.rawQuery("SELECT col_prop_type FROM tbl_properties WHERE col_prop_id = " + propertyId + " AND col_prop_status = 1;", null);
        if (c.moveToNext()) {
            type = c.getInt(c.getColumnIndex("col_prop_type"));
        }
        c.close();

        return type;
    }

    /**
     * Stores cachedVideoUrl in col_site_video_cached for every site whose col_site_video_url
     * equals urlVideo exactly, so two sites sharing one source URL both get the cached value. The
     * first row of tbl_site is logged at error level before and after the update; those reads do
     * not change the write.
     */
    public void updateUrlToCacheVideo(String urlVideo, String cachedVideoUrl){
        Cursor cfirst = mSql.rawQuery("SELECT * FROM tbl_site;", null);
        if (cfirst.moveToNext()) {
            Log.e("VIDEO_URL", cfirst.getString(cfirst.getColumnIndex("col_site_video_url")) + " "  + cfirst.getString(cfirst.getColumnIndex("col_site_video_cached")));
        }
        cfirst.close();

        // A local ContentValues keeps this write apart from the shared cv field, which the
        // insertTo methods expect to be empty.
        ContentValues cv = new ContentValues();
        cv.put("col_site_video_cached", cachedVideoUrl);
        // The URL is bound as an argument and compared as text; String.valueOf turns a null
        // urlVideo into the string "null".
        mSql.update("tbl_site", cv, "col_site_video_url = ?", new String[]{String.valueOf(urlVideo)});

        Cursor csecond = mSql.rawQuery("SELECT * FROM tbl_site;", null);
        if (csecond.moveToNext()) {
            Log.e("VIDEO_URL", csecond.getString(csecond.getColumnIndex("col_site_video_url")) + " "  + csecond.getString(csecond.getColumnIndex("col_site_video_cached")));
        }
        csecond.close();
    }

    /**
     * Writes only col_prop_sync, the column that getAllProperties and searchProperties sort by
     * descending, so a larger value moves the property up those lists. An unknown id changes no
     * row, and nothing is inserted in its place.
     */
    public void updateSyncStatus(int id, int status){
        ContentValues cv = new ContentValues();
        cv.put("col_prop_sync", status);
        mSql.update("tbl_properties", cv, "col_prop_id = " + id, null);
    }

    /**
     * COUNT(*) returns exactly one row, and any positive count means present. table and column are
     * pasted into the SQL text unquoted, so they must be plain identifiers, like the literals the
     * insertTo methods pass.
     */
    public boolean isExist(int id, String table, String column) {
        String query = "SELECT COUNT(*) FROM " + table + " WHERE " + column + " = " + id + ";";
        Cursor c = mSql.rawQuery(query, null);
        boolean exists = c.moveToNext() && c.getInt(0) >0;
        c.close();
        return exists;
    }

    // functions for clearing the table
    public void clearPropertyDb(){
        // Deletes every row but keeps the table. Other tables are not touched, so emptying the
        // whole store takes one clear call per table; each delete commits on its own because no
        // transaction wraps it.
        String query = "DELETE FROM tbl_properties;";
        mSql.execSQL(query);
    }

    public void clearBrochureDb(){
        // Once this runs, page rows in the other tables still name brochure ids that are no longer
        // present, until those tables are cleared as well.
        String query = "DELETE FROM tbl_brochures;";
        mSql.execSQL(query);
    }

    public void clearAbtProjDb(){
        // Amenities are keyed by about-project id, so they remain after this call until
        // clearAmenitiesDb runs.
        String query = "DELETE FROM tbl_about_project;";
        mSql.execSQL(query);
    }

    public void clearAmenitiesDb(){
        String query = "DELETE FROM tbl_amenities;";
        mSql.execSQL(query);
    }

    public void clearSiteDb(){
        // Removing site rows also drops every cached video value stored through
        // updateUrlToCacheVideo.
        String query = "DELETE FROM tbl_site;";
        mSql.execSQL(query);
    }

    public void clearSdpDb(){
        String query = "DELETE FROM tbl_sdp;";
        mSql.execSQL(query);
    }

    public void clearVicinityDb(){
        // Nearby places keyed to the removed vicinity rows stay until clearNearbyDb runs.
        String query = "DELETE FROM tbl_vicinity_map;";
        mSql.execSQL(query);
    }

    public void clearNearbyDb(){
        String query = "DELETE FROM tbl_places_nearby;";
        mSql.execSQL(query);
    }

    public void clearHmiDb(){
        String query = "DELETE FROM tbl_hmi;";
        mSql.execSQL(query);
    }

    public void clearSeriesDb(){
        String query = "DELETE FROM tbl_series;";
        mSql.execSQL(query);
    }

    public void clearQuotDb(){
        String query = "DELETE FROM tbl_quote;";
        mSql.execSQL(query);
    }

    public void clearHousDb(){
        // Features keyed to the removed house models stay until clearFeatDb runs.
        String query = "DELETE FROM tbl_house_model;";
        mSql.execSQL(query);
    }

    public void clearFeatDb(){
        // Empties the feature table, the last child table in the chain from property to house
        // model.
        String query = "DELETE FROM tbl_house_model_feature;";
        mSql.execSQL(query);
    }
}
