/*
 * Filter option for a genre, shown under the genre's name.
 */
package com.tordaria.zabava.common.filter

import ru.rt.video.app.networkdata.data.Genre

data class GenreFilterOption(val genre: Genre) : FilterOption() {

    override val name: String
        get() = genre.name
}
