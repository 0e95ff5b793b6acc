/*
 * Converts a photo field to and from a structured form with two optional elements: the decoder
 * accepts either a single image id or a list of ids and always yields a list, while the encoder
 * writes only the list element, so data read in the single-id form is written back as a list.
 */
package ru.prilatia.quality.mobile.core.data.room.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import ru.prilatia.quality.mobile.core.data.serialization.logbook.PhotoFieldState

@OptIn(InternalSerializationApi::class)
object PhotoFieldSerializer : KSerializer<PhotoFieldState> {
    override fun serialize(encoder: Encoder, value: PhotoFieldState) {
        val composite = encoder.beginStructure(descriptor)
        // Only the list form ("mobileImageIds") is written
        composite.encodeSerializableElement(
            descriptor,
            1,
            ListSerializer(String.serializer()),
            value.mobileImageIds,
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PhotoFieldState {
        // Stays empty when neither element is present, so an input with no elements decodes to an
        // empty id list.
        var mobileImageIds: List<String> = listOf()

        val composite = decoder.beginStructure(descriptor)

        // Elements are read in the order they arrive; if both appear, the one decoded last sets
        // the result, so a single id "a" followed by the list ["b", "c"] gives [b, c].
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                // "mobileImageId": a single id is read as a one-element list
                0 -> {
                    mobileImageIds = listOf(
                        composite.decodeStringElement(descriptor, index)
                    )
                }
                // "mobileImageIds"
                1 -> {
                    mobileImageIds = composite.decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(String.serializer())
                    )
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index: $index")
            }
        }

        composite.endStructure(descriptor)
        return PhotoFieldState(
            mobileImageIds = mobileImageIds
        )
    }

    /**
     * Element positions here are the indexes used in serialize and deserialize: 0 is the single id
     * and 1 is the list, so reordering them would swap how each one is read.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PhotoField") {
        element(elementName = "mobileImageId", descriptor = StringSerializer.descriptor, isOptional = true)
        element(
            elementName = "mobileImageIds",
            descriptor = ArrayListSerializer(StringSerializer).descriptor,
            isOptional = true
        )
    }
}
