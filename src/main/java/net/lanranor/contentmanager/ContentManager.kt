/*
 * Refreshes one event's content by sending one typed request per content kind through a single
 * client bound to the event slug. update sends all fourteen kinds in a fixed order, then calls
 * User.syncData and User.saveSyncDate, and returns how many requests it sent. updateEntity sends
 * just one kind, picked by name. Every send helper takes the same path: build a RequestParams from
 * the client, slug, kind name and paging flag; call the matching response method on the client
 * with the paged or unpaged argument list; pass a kind-specific callback built from the same
 * params; then bump the shared counter.
 */
package net.lanranor.contentmanager

import net.lanranor.contentmanager.callback.get.AdvertisementCallback
import net.lanranor.contentmanager.callback.get.CategoryCallback
import net.lanranor.contentmanager.callback.get.CompanyCallback
import net.lanranor.contentmanager.callback.get.EntryCallback
import net.lanranor.contentmanager.callback.get.HyperlinkCallback
import net.lanranor.contentmanager.callback.get.MenuCallback
import net.lanranor.contentmanager.callback.get.MetaCallback
import net.lanranor.contentmanager.callback.get.OnGoingCallback
import net.lanranor.contentmanager.callback.get.PersonCallback
import net.lanranor.contentmanager.callback.get.PlaceCallback
import net.lanranor.contentmanager.callback.get.ProductCallback
import net.lanranor.contentmanager.callback.get.QuestionCallback
import net.lanranor.contentmanager.callback.get.SubeventCallback
import net.lanranor.contentmanager.callback.get.WebViewCallback
import net.lanranor.model.User

/**
 * Bound to a single event: the slug is part of the client's base path and is passed into every
 * RequestParams, so one instance only fetches that event's content.
 */
class ContentManager(private val mEventSlug:String) {
    /**
     * Created once per manager and shared by every send helper and every RequestParams built here;
     * the slug is appended to the base path as is, so it ends up verbatim in each request path.
     */
    private val mRequest: RalfRequest = RestManager.createRalfClient("https://content.example/api/v1_1/event/" + mEventSlug, 120)

    /**
     * Counts send calls, not completed responses, because each helper increments it right after
     * sending. Only update resets it, so updateEntity calls keep adding to it until the next
     * update.
     */
    private var mRequestsCount = 0

    /**
     * Returns the number of sent requests. With the fourteen calls below and none throwing, that
     * is 14: for example, a count of 3 left by earlier updateEntity calls is reset to 0 and ends
     * at 14.
     */
    fun update() : Int {
        mRequestsCount = 0

        // The send order is fixed, with config first. Only company, person and entry pass true, so
        // only they send page and rpp from their params.
        sendMetaRequest("config", false)
        sendMenuRequest("menu", false)
        sendCompanyRequest("company", true)
        sendOnGoingRequest("ongoing", false)
        sendWebViewRequest("webview", false)
        sendPersonRequest("person", true)
        sendEntryRequest("entry", true)
        sendProductRequest("product", false)
        sendPlaceRequest("place", false)
        sendCategoryRequest("category", false)
        sendAdvertisementRequest("advertisement", false)
        sendSubeventRequest("subevent", false)
        sendHyperlinkRequest("hyperlink", false)
        sendQuestionRequest("question", false)

        // Nothing in this method waits on the callbacks, so whether any response has been handled
        // by the time these run depends on how the client delivers them.
        User.syncData()
        User.saveSyncDate()

        return mRequestsCount
    }

    /**
     * Refreshes a single kind with the same name and paging flag that update uses for it, so a
     * kind that update fetches with paging is fetched with paging here too.
     */
    fun updateEntity(entityName: String) {
        // A name not listed, including one that differs only in case, matches no branch, so
        // nothing is sent or counted; unlike update, no User sync step follows.
        when (entityName) {
            "config" -> sendMetaRequest("config", false)
            "menu" -> sendMenuRequest("menu", false)
            "person" -> sendPersonRequest("person", true)
            "ongoing" -> sendOnGoingRequest("ongoing", false)
            "subevent" -> sendSubeventRequest("subevent", false)
            "company"-> sendCompanyRequest("company", true)
            "hyperlink"-> sendHyperlinkRequest("hyperlink", false)
            "category" -> sendCategoryRequest("category", false)
            "entry" -> sendEntryRequest("entry", true)
            "place" -> sendPlaceRequest("place", false)
            "advertisement" -> sendAdvertisementRequest("advertisement", false)
            "product" -> sendProductRequest("product", false)
            "webview" -> sendWebViewRequest("webview", false)
            "question" -> sendQuestionRequest("question", false)
        }
    }

    /**
     * Every helper below follows this pattern. The paging flag goes into RequestParams and also
     * picks which overload of the client call is used, so the two always agree; false drops page
     * and rpp from the call.
     */
    private fun sendHyperlinkRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseHyperlink(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, HyperlinkCallback(p))
        } else {
            mRequest.responseHyperlink(p.type, p.lastUpdate, p.language, p.source, HyperlinkCallback(p))
        }
        // Incremented after the client call returns, so a call that throws leaves the count
        // unchanged.
        mRequestsCount++
    }

    private fun sendWebViewRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseWebView(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, WebViewCallback(p))
        } else {
            mRequest.responseWebView(p.type, p.lastUpdate, p.language, p.source, WebViewCallback(p))
        }
        mRequestsCount++
    }

    private fun sendCategoryRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseCategory(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, CategoryCallback(p))
        } else {
            mRequest.responseCategory(p.type, p.lastUpdate, p.language, p.source, CategoryCallback(p))
        }
        mRequestsCount++
    }

    /**
     * Entry is one of the three kinds that update and updateEntity send with paging, so this takes
     * the branch passing p.page and p.rpp along with EntryCallback.
     */
    private fun sendEntryRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseEntry(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, EntryCallback(p))
        } else {
            mRequest.responseEntry(p.type, p.lastUpdate, p.language, p.source, EntryCallback(p))
        }
        mRequestsCount++
    }

    private fun sendAdvertisementRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseAdvertisement(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, AdvertisementCallback(p))
        } else {
            mRequest.responseAdvertisement(p.type, p.lastUpdate, p.language, p.source, AdvertisementCallback(p))
        }
        mRequestsCount++
    }

    private fun sendProductRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseProduct(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, ProductCallback(p))
        } else {
            mRequest.responseProduct(p.type, p.lastUpdate, p.language, p.source, ProductCallback(p))
        }
        mRequestsCount++
    }

    private fun sendPlaceRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responsePlace(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, PlaceCallback(p))
        } else {
            mRequest.responsePlace(p.type, p.lastUpdate, p.language, p.source, PlaceCallback(p))
        }
        mRequestsCount++
    }

    /**
     * Company is sent with paging by both callers, so the first branch here is the one used by the
     * code shown.
     */
    private fun sendCompanyRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseCompany(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, CompanyCallback(p))
        } else {
            mRequest.responseCompany(p.type, p.lastUpdate, p.language, p.source, CompanyCallback(p))
        }
        mRequestsCount++
    }

    /**
     * Person is also sent with paging by both callers; the unpaged branch is only reached if a
     * caller passes false.
     */
    private fun sendPersonRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responsePerson(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, PersonCallback(p))
        } else {
            mRequest.responsePerson(p.type, p.lastUpdate, p.language, p.source, PersonCallback(p))
        }
        mRequestsCount++
    }

    private fun sendOnGoingRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseOnGoing(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, OnGoingCallback(p))
        } else {
            mRequest.responseOnGoing(p.type, p.lastUpdate, p.language, p.source, OnGoingCallback(p))
        }
        mRequestsCount++
    }

    private fun sendMenuRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseMenu(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, MenuCallback(p))
        } else {
            mRequest.responseMenu(p.type, p.lastUpdate, p.language, p.source, MenuCallback(p))
        }
        mRequestsCount++
    }

    /**
     * Sent under the type name config, although the client method and callback are the Meta
     * variants; both callers use config as the type for it.
     */
    private fun sendMetaRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseMeta(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, MetaCallback(p))
        } else {
            mRequest.responseMeta(p.type, p.lastUpdate, p.language, p.source, MetaCallback(p))
        }
        mRequestsCount++
    }

    private fun sendSubeventRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseSubevent(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, SubeventCallback(p))
        } else {
            mRequest.responseSubevent(p.type, p.lastUpdate, p.language, p.source, SubeventCallback(p))
        }
        mRequestsCount++
    }

    private fun sendQuestionRequest(type: String, hasPagination: Boolean) {
        val p = RequestParams(mRequest, mEventSlug, type, hasPagination)
        if (hasPagination) {
            mRequest.responseQuestion(p.type, p.lastUpdate, p.language, p.source, p.page, p.rpp, QuestionCallback(p))
        } else {
            mRequest.responseQuestion(p.type, p.lastUpdate, p.language, p.source, QuestionCallback(p))
        }
        // Like the others, this helper counts one send per call, which is how update reaches 14
        // from its fourteen sends.
        mRequestsCount++
    }
}
