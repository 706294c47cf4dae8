/*
 * A serializable content-type media block that carries no data of its own.
 */
package com.tordaria.zabava.v4.ui.vod.view

import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockType
import java.io.Serializable

class EmptyMediaBlock : MediaBlock(MediaBlockType.CONTENT), Serializable
