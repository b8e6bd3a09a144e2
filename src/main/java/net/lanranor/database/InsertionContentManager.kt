/*
 * Single entry point for writing received or locally created content into the database. Each
 * manage function wraps its RequestJson and event slug in the matching table query object and
 * calls manage() on it, so the storage logic lives in those query classes. createListItem lets a
 * caller turn one item into a RequestJson shaped like a server reply and stamped with the current
 * time. A locally made record can then go through the same manage path.
 */
package net.lanranor.database

import java.util.ArrayList
import java.util.Calendar

import net.lanranor.database.model.ralf.RawAdvertisement
import net.lanranor.database.model.ralf.RawBlacklist
import net.lanranor.database.model.ralf.RawBookmark
import net.lanranor.database.model.ralf.RawCategory
import net.lanranor.database.model.ralf.RawCompany
import net.lanranor.database.model.ralf.RawConfig
import net.lanranor.database.model.ralf.RawEntry
import net.lanranor.database.model.ralf.RawHyperlink
import net.lanranor.database.model.ralf.RawLead
import net.lanranor.database.model.ralf.RawMail
import net.lanranor.database.model.ralf.RawMenu
import net.lanranor.database.model.ralf.RawNote
import net.lanranor.database.model.ralf.RawOnGoing
import net.lanranor.database.model.ralf.RawPerson
import net.lanranor.database.model.ralf.RawPlace
import net.lanranor.database.model.ralf.RawProduct
import net.lanranor.database.model.ralf.RawQuestion
import net.lanranor.database.model.ralf.RawSubevent
import net.lanranor.database.model.ralf.RawWebView
import net.lanranor.database.model.ralf.RequestJson
import net.lanranor.database.table.AdvertisementQuery
import net.lanranor.database.table.BlacklistQuery
import net.lanranor.database.table.BookmarkQuery
import net.lanranor.database.table.CategoryQuery
import net.lanranor.database.table.CompanyQuery
import net.lanranor.database.table.EntryQuery
import net.lanranor.database.table.HyperlinkQuery
import net.lanranor.database.table.LeadQuery
import net.lanranor.database.table.MailQuery
import net.lanranor.database.table.MenuQuery
import net.lanranor.database.table.MetaQuery
import net.lanranor.database.table.NoteQuery
import net.lanranor.database.table.OnGoingQuery
import net.lanranor.database.table.PersonQuery
import net.lanranor.database.table.PlaceQuery
import net.lanranor.database.table.ProductQuery
import net.lanranor.database.table.QuestionQuery
import net.lanranor.database.table.SubeventQuery
import net.lanranor.database.table.WebViewQuery

/**
 * Being a Kotlin object, this is one shared instance. It holds no state of its own, and every
 * manage call builds a fresh query object.
 */
object InsertionContentManager {

    /**
     * Wraps one item in a one-element list. For example, a RawNote passed here yields content of
     * size one and last_update of now, typed as RequestJson<RawNote> so manageNote accepts it.
     */
    fun <T> createListItem(item: T): RequestJson<T> {
        val contentList = ArrayList<T>()
        contentList.add(item)
        return createBDJson(contentList)
    }

    /**
     * Builds the RequestJson envelope. It is private, so within this object only createListItem
     * reaches it.
     */
    private fun <T> createBDJson(contentList: List<T>): RequestJson<T> {
        val json: RequestJson<T> = RequestJson()
        // last_update is stored in seconds
        json.last_update = Calendar.getInstance().getTimeInMillis() / 1000
        json.content = contentList
        return json
    }

    /**
     * Every manage function follows this pattern: the data and the event slug are handed to a new
     * query object, and what is inserted, updated or removed is decided inside its manage().
     */
    fun manageQuestion(questions: RequestJson<RawQuestion>, eventSlug: String) {
        QuestionQuery(questions, eventSlug).manage()
    }

    fun manageSubevent(subevents: RequestJson<RawSubevent>, eventSlug: String) {
        SubeventQuery(subevents, eventSlug).manage()
    }

    fun manageHyperlinks(hyperlinks: RequestJson<RawHyperlink>, eventSlug: String) {
        HyperlinkQuery(hyperlinks, eventSlug).manage()
    }

    fun manageMenu(menuItems: RequestJson<RawMenu>, eventSlug: String) {
        MenuQuery(menuItems, eventSlug).manage()
    }

    /**
     * Meta rows come from RawConfig items. This is the only function whose query name and model
     * name differ.
     */
    fun manageMeta(metaItems: RequestJson<RawConfig>, eventSlug: String) {
        MetaQuery(metaItems, eventSlug).manage()
    }

    fun manageProducts(products: RequestJson<RawProduct>, eventSlug: String) {
        ProductQuery(products, eventSlug).manage()
    }

    fun manageOnGoings(onGoing: RequestJson<RawOnGoing>, eventSlug: String) {
        OnGoingQuery(onGoing, eventSlug).manage()
    }

    fun manageCompany(company: RequestJson<RawCompany>, eventSlug: String) {
        CompanyQuery(company, eventSlug).manage()
    }

    fun managePersons(person: RequestJson<RawPerson>, eventSlug: String) {
        PersonQuery(person, eventSlug).manage()
    }

    fun managePlaces(place: RequestJson<RawPlace>, eventSlug: String) {
        PlaceQuery(place, eventSlug).manage()
    }

    fun manageAdvertisements(advertisements: RequestJson<RawAdvertisement>, eventSlug: String) {
        AdvertisementQuery(advertisements, eventSlug).manage()
    }

    fun manageEntries(entries: RequestJson<RawEntry>, eventSlug: String) {
        EntryQuery(entries, eventSlug).manage()
    }

    fun manageCategory(categories: RequestJson<RawCategory>, eventSlug: String) {
        CategoryQuery(categories, eventSlug).manage()
    }

    fun manageWebView(webViews: RequestJson<RawWebView>, eventSlug: String) {
        WebViewQuery(webViews, eventSlug).manage()
    }

    fun manageMails(mail: RequestJson<RawMail>, eventSlug: String) {
        MailQuery(mail, eventSlug).manage()
    }

    fun manageBookmark(bookmark: RequestJson<RawBookmark>, eventSlug: String) {
        BookmarkQuery(bookmark, eventSlug).manage()
    }

    fun manageNote(note: RequestJson<RawNote>, eventSlug: String) {
        NoteQuery(note, eventSlug).manage()
    }

    fun manageLead(lead: RequestJson<RawLead>, eventSlug: String) {
        LeadQuery(lead, eventSlug).manage()
    }

    /**
     * BlacklistCallback.saveData calls this with the slug from its request params.
     * DeleteBlacklistCallback removes blacklist rows with direct SQL instead of going through this
     * object.
     */
    fun manageBlacklist(blacklist: RequestJson<RawBlacklist>, eventSlug: String) {
        BlacklistQuery(blacklist, eventSlug).manage()
    }
}
