/*
 * Declares the Retrofit calls for one event's content and for the user's blacklist and reports.
 * Every content type goes to the same GET path, and the type query value chooses what the server
 * sends, while the method used only fixes the Raw class the JSON is parsed into. Each call is
 * asynchronous: it returns nothing and hands the parsed RequestJson to the given callback. There a
 * GenericCallback subclass saves the answer and, for paged types, calls the paged overload again
 * with the next page number. RequestParams supplies every query value.
 */
package net.lanranor.contentmanager

import retrofit.Callback
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query

import net.lanranor.contentmanager.callback.post.jsonbody.CreateBlacklist
import net.lanranor.contentmanager.callback.post.jsonbody.CreateReport
import net.lanranor.database.model.ralf.RawAdvertisement
import net.lanranor.database.model.ralf.RawBlacklist
import net.lanranor.database.model.ralf.RawCategory
import net.lanranor.database.model.ralf.RawCompany
import net.lanranor.database.model.ralf.RawConfig
import net.lanranor.database.model.ralf.RawEntry
import net.lanranor.database.model.ralf.RawHyperlink
import net.lanranor.database.model.ralf.RawMenu
import net.lanranor.database.model.ralf.RawOnGoing
import net.lanranor.database.model.ralf.RawPerson
import net.lanranor.database.model.ralf.RawPlace
import net.lanranor.database.model.ralf.RawProduct
import net.lanranor.database.model.ralf.RawQuestion
import net.lanranor.database.model.ralf.RawSubevent
import net.lanranor.database.model.ralf.RawWebView
import net.lanranor.database.model.ralf.RequestJson

/**
 * The content server's API for one event: the client's base URL ends with the event's slug.
 * Each content type comes unpaged, or a page of rpp items at a time.
 */
interface RalfRequest {

    /**
     * Parsed into RawConfig items, the type MetaCallback hands to
     * InsertionContentManager.manageMeta. lastUpdate comes from RequestParams and is 0 until a
     * first answer for this event and type has been stored, so the first request asks for
     * everything changed since 0.
     */
    @GET("/content") fun responseMeta(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawConfig>>)
    /**
     * Paged form of the call above: page counts from 1 and rpp is the page size, which
     * RequestParams fixes at 50. GenericCallback compares the answer's size with rpp to decide
     * whether to ask again.
     */
    @GET("/content") fun responseMeta(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawConfig>>)

    /**
     * Menu items, parsed as RawMenu. language is Locale.getDefault().language, read when
     * RequestParams is built, so a locale change reaches the server only with the next
     * RequestParams.
     */
    @GET("/content") fun responseMenu(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawMenu>>)
    /**
     * Paged menu request: page and rpp are sent as query values next to the four of the unpaged
     * form.
     */
    @GET("/content") fun responseMenu(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawMenu>>)

    /**
     * Company items, parsed as RawCompany for CompanyCallback.
     */
    @GET("/content") fun responseCompany(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawCompany>>)
    /**
     * CompanyCallback.getPage sends this overload. With rpp 50 and 120 changed companies, pages 1
     * and 2 are full so a next page is asked for; page 3 brings 20 and the sync of this type ends.
     */
    @GET("/content") fun responseCompany(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawCompany>>)

    /**
     * Ongoing items, parsed as RawOnGoing for OnGoingCallback.
     */
    @GET("/content") fun responseOnGoing(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawOnGoing>>)
    /**
     * Paged ongoing request.
     */
    @GET("/content") fun responseOnGoing(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawOnGoing>>)

    /**
     * Web view items, parsed as RawWebView for WebViewCallback.
     */
    @GET("/content") fun responseWebView(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawWebView>>)
    /**
     * Paged web view request.
     */
    @GET("/content") fun responseWebView(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawWebView>>)

    /**
     * Person items, parsed as RawPerson for PersonCallback.
     */
    @GET("/content") fun responsePerson(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawPerson>>)
    /**
     * PersonCallback.getPage sends this overload with mParams.page already raised, so each page
     * after the first comes from here with the same lastUpdate as page 1.
     */
    @GET("/content") fun responsePerson(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawPerson>>)

    /**
     * Entry items, parsed as RawEntry for EntryCallback.
     */
    @GET("/content") fun responseEntry(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawEntry>>)
    /**
     * EntryCallback.getPage sends this overload. The callback object is reused, so the last_update
     * kept from page 1 survives the later pages.
     */
    @GET("/content") fun responseEntry(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawEntry>>)

    /**
     * Product items for ProductCallback.
     */
    @GET("/content") fun responseProduct(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawProduct>>)
    /**
     * Paged product request.
     */
    @GET("/content") fun responseProduct(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawProduct>>)

    /**
     * Place items for PlaceCallback.
     */
    @GET("/content") fun responsePlace(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawPlace>>)
    /**
     * Paged place request.
     */
    @GET("/content") fun responsePlace(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawPlace>>)

    /**
     * Category items for CategoryCallback.
     */
    @GET("/content") fun responseCategory(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawCategory>>)
    /**
     * Paged category request.
     */
    @GET("/content") fun responseCategory(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawCategory>>)

    /**
     * Advertisement items for AdvertisementCallback.
     */
    @GET("/content") fun responseAdvertisement(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawAdvertisement>>)
    /**
     * Paged advertisement request.
     */
    @GET("/content") fun responseAdvertisement(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawAdvertisement>>)

    /**
     * Subevent items for SubeventCallback.
     */
    @GET("/content") fun responseSubevent(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawSubevent>>)
    /**
     * Paged subevent request.
     */
    @GET("/content") fun responseSubevent(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawSubevent>>)

    /**
     * Hyperlink items for HyperlinkCallback.
     */
    @GET("/content") fun responseHyperlink(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawHyperlink>>)
    /**
     * Paged hyperlink request.
     */
    @GET("/content") fun responseHyperlink(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawHyperlink>>)

    /**
     * Question items for QuestionCallback.
     */
    @GET("/content") fun responseQuestion(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, callback: Callback<RequestJson<RawQuestion>>)
    /**
     * Paged question request.
     */
    @GET("/content") fun responseQuestion(@Query("type") type: String, @Query("last_update") lastUpdate: Long, @Query("language") language: String, @Query("source") source: String, @Query("page") page: Int, @Query("rpp") rpp: Int, callback: Callback<RequestJson<RawQuestion>>)

    /** Answers the new server ids, in the order of the bodies. */
    @POST("/user/{user}/blacklist") fun createBlacklist(@Path("user") userId: Long, @Body blacklists: List<CreateBlacklist>, @Query("source") source: String, callback: Callback<List<Long>>)

    /** Answers the ids that were deleted. */
    @POST("/user/{user}/blacklist/delete") fun deleteAllBlacklist(@Path("user") userId: Long, @Body ralfIds: List<Long>, @Query("source") source: String, callback: Callback<List<Long>>)

    /**
     * The user's blacklist rows in this event changed since lastUpdate, parsed as RawBlacklist. It
     * takes no language and no paging. Its RequestParams come from
     * RequestsManager.getRequestParamsForUser, which builds none without a logged-in user.
     */
    @GET("/user/{user}/blacklist") fun responseUserBlacklist(@Path("user") userId: Long, @Query("last_update") lastUpdate: Long, @Query("source") source: String, callback: Callback<RequestJson<RawBlacklist>>)

    /**
     * Posts one report. The Response type leaves the body unparsed, and ReportCallback turns
     * success or failure into a broadcast. RequestsManager sends it on the client for the
     * configured event slug.
     */
    @POST("/report") fun createReport(@Body report: CreateReport, @Query("source") source: String, callback: Callback<Response>)
}
