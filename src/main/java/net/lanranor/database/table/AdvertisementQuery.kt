/*
 * Ties advertisement answers to the advertisement table through ContentQuery, adding no columns.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawAdvertisement
import net.lanranor.database.model.ralf.RequestJson

class AdvertisementQuery(json: RequestJson<RawAdvertisement>, eventSlug: String) : ContentQuery<RawAdvertisement>(json, eventSlug, "advertisement")
