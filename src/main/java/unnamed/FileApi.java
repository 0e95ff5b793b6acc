/*
 * Declares two annotated HTTP calls for a file service. fetchPreview sends a GET built from module
 * type, image id and preview type path segments, and uploadFile posts one multipart part with an
 * idempotency key header. Both carry an Authorization value and deliver their typed response
 * through the continuation argument.
 */
package unnamed;

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.SendFileResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.images.ImageResponse;

public interface FileApi {

    @GetRequest("https://app.files.example/api/v1/files/{module_type}/{image_id}/preview/{preview_type}")
    @StaticHeaders({"Content-Type: application/x-www-form-urlencoded"})
    Object fetchPreview(@PathParam("module_type") String module_type, @PathParam("image_id") String image_id, @PathParam("preview_type") String preview_type, @HeaderParam("Authorization") String authorization, ResultContinuation<? super ImageResponse> continuation);

    @MultipartRequest
    @PostRequest("https://app.files.example/api/v1/files")
    Object uploadFile(@HeaderParam("Authorization") String authorization, @HeaderParam("Idempotency-Key") String idempotencyKey, @PartParam MultipartPart part, ResultContinuation<? super SendFileResponse> continuation);
}
