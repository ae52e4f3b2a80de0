/*
 * Mutable bean with the implicit no-argument constructor and a getter and setter for every one of
 * its thirty-eight fields, the shape a DAO needs to rebuild a row field by field. All fields are
 * Strings, counts, flags and times included, so nothing here parses, checks or converts a value,
 * and any numeric or date use needs a parse first.
 */
package com.pelberen.entity;

/**
 * Room row of the News table (see NewsDao_Impl): an article with every field kept as text.
 * id is the primary key.
 */
public class News {
    /**
     * Primary key: NewsDao.findNewsById matches on it, and the update and delete methods of
     * NewsDao find their row by it.
     */
    private String id;
    /**
     * Matched by exact text comparison in NewsDao.findNewsByCatId, so a category key with extra
     * spaces finds nothing.
     */
    private String catid;
    private String title;
    private String metadesc;
    private String introtext;
    /**
     * Sort key of findAll and findNewsByCatId, newest first; it is compared as text, so the order
     * follows time only while every value uses one fixed-width layout such as yyyy-MM-dd HH:mm:ss.
     */
    private String created;
    private String catTitle;
    private String imgurl;
    /**
     * Kept as one raw string; any list or structure inside is not parsed by this class.
     */
    private String images;
    private String featured;
    private String author;
    private String access;
    private String alias;
    private String asset_id;
    /**
     * Raw text like images; this class does not interpret it.
     */
    private String attribs;
    private String checked_out;
    private String checked_out_time;
    private String contenttype;
    private String created_by;
    private String created_by_alias;
    private String d;
    private String fulltext;
    /**
     * A count held as text: as strings 10 sorts before 9, so numeric use needs a parse.
     */
    private String hits;
    private String k;
    private String language;
    /**
     * Raw text, kept unparsed like attribs.
     */
    private String metadata;
    private String metakey;
    private String modified;
    private String modified_by;
    /**
     * Position value held as text; the NewsDao queries never sort by it.
     */
    private String ordering;
    /**
     * No NewsDao query filters on this or publish_up, so rows come back regardless of these
     * values.
     */
    private String publish_down;
    private String publish_up;
    /**
     * State flag held as text; NewsDao queries return rows whatever it holds.
     */
    private String state;
    private String t;
    private String tdk_key;
    private String urls;
    /**
     * Held as text, not as a number, so it cannot drive numeric comparisons without a parse.
     */
    private String version;
    private String xreference;

    public String getId() {
        return id;
    }

    /**
     * Changing the id of a loaded object points a later update or delete at a different row, since
     * both match on this key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    /**
     * After an update, the row moves to the list of the new category in findNewsByCatId.
     */
    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMetadesc() {
        return metadesc;
    }

    public void setMetadesc(String metadesc) {
        this.metadesc = metadesc;
    }

    public String getIntrotext() {
        return introtext;
    }

    public void setIntrotext(String introtext) {
        this.introtext = introtext;
    }

    public String getCreated() {
        return created;
    }

    /**
     * A new value moves the row within the newest-first order of both list queries after the next
     * write.
     */
    public void setCreated(String created) {
        this.created = created;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getAttribs() {
        return attribs;
    }

    public void setAttribs(String attribs) {
        this.attribs = attribs;
    }

    public String getChecked_out() {
        return checked_out;
    }

    public void setChecked_out(String checked_out) {
        this.checked_out = checked_out;
    }

    public String getChecked_out_time() {
        return checked_out_time;
    }

    public void setChecked_out_time(String checked_out_time) {
        this.checked_out_time = checked_out_time;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_by_alias() {
        return created_by_alias;
    }

    public void setCreated_by_alias(String created_by_alias) {
        this.created_by_alias = created_by_alias;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getFulltext() {
        return fulltext;
    }

    public void setFulltext(String fulltext) {
        this.fulltext = fulltext;
    }

    public String getHits() {
        return hits;
    }

    /**
     * Takes the count as text; formatting a number is left to the caller.
     */
    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getMetakey() {
        return metakey;
    }

    public void setMetakey(String metakey) {
        this.metakey = metakey;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public String getPublish_down() {
        return publish_down;
    }

    public void setPublish_down(String publish_down) {
        this.publish_down = publish_down;
    }

    public String getPublish_up() {
        return publish_up;
    }

    public void setPublish_up(String publish_up) {
        this.publish_up = publish_up;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getTdk_key() {
        return tdk_key;
    }

    public void setTdk_key(String tdk_key) {
        this.tdk_key = tdk_key;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getXreference() {
        return xreference;
    }

    /**
     * Like every setter here it stores the value as given, with no trimming or null check.
     */
    public void setXreference(String xreference) {
        this.xreference = xreference;
    }
}
