/*
 * Subclass that keeps the ModelInstagramResponse type argument, so Gson can read it at runtime.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader.fragments

import com.google.gson.reflect.TypeToken
import videodownloader.vmate.downloader.vidmate.videodownloader.models.storymodels.ModelInstagramResponse

class InstagramResponseTypeToken : TypeToken<ModelInstagramResponse>()
