package unnamed;

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostLogbookEntryRequest;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostPostponeDurationRequest;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.EntryPreFillFieldsResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.IncompleteEntriesResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.list.GetLogbooksResponse;

/**
 * Логбуки
 */
public interface LogbookApi {
    /**
     * Получение списка логбуков
     * @param token токен авторизации
     * @param fullMode полный режим
     * @param search строка поиска
     * @param lastId последний идентификатор
     * @param limit лимит записей
     * @return список логбуков
     */
    @HttpGet("https://api.service.example/api/v1/logbooks")
    Object getLogbooks(@HeaderParam("Authorization") String token, @QueryParam("filter.search") String search, @QueryParam("full_mode") boolean fullMode, @QueryParam("last_id") String lastId, @QueryParam("limit") Integer limit, ResultContinuation<? super GetLogbooksResponse> continuation);
    static Object getLogbooks$default(LogbookApi api, String token, String search, boolean fullMode, String lastId, Integer limit, LogbooksContinuation continuation, int mask) {
        if((mask & 2) != 0) {
            search = null;
        }
        if((mask & 8) != 0) {
            lastId = null;
        }
        return api.getLogbooks(token, search, fullMode, lastId, limit, continuation);
    }


    /**
     * Получение структуры логбука
     * @param logbookId идентификатор логбука
     * @param token токен авторизации
     * @param autofillGroupId идентификатор группы автозаполнения
     * @param logbookEntryId идентификатор записи логбука
     * @return структура логбука
     */
    @HttpGet("https://api.service.example/api/v1/logbooks/{logbookId}")
    Object getLogbookStructure(@PathParam("logbookId")String logbookId, @QueryParam("logbook_entry_id")String logbookEntryId, @QueryParam("autofill_group_id")String autofillGroupId, @HeaderParam("Authorization")String token, ResultContinuation<? super GetLogbookStructureResponse> continuation);

    /**
     * Создание записи логбука
     * @param logbookId идентификатор логбука, в который нужно создать запись
     * @param body тело запроса на создание
     * @param token токен авторизации
     * @param idempotencyKey ключ идемпотентности
     */
    @HttpPost("https://api.service.example/api/v1/logbooks/{logbookId}/entries")
    Object createLogbookEntry(@PathParam("logbookId")String logbookId, @HeaderParam("Authorization")String token, @HeaderParam("Idempotency-Key")String idempotencyKey, @BodyParam PostLogbookEntryRequest body, ResultContinuation<? super UnitValue> continuation);
    /**
     * Запрос записи полей логбука для автозаполнения
     * @param logbookId идентификатор логбука
     * @param logbookEntryId выбранная запись логбука, по которой будет происходить автозаполнение
     * @param token токен авторизации
     * @return запись полей логбука с предзаполнением
     */
    @HttpGet("https://api.service.example/api/v1/logbooks/{logbookId}/entries/{logbookEntryId}")
    Object getEntryPreFillFields(@PathParam("logbookId")String logbookId, @PathParam("logbookEntryId")String logbookEntryId, @HeaderParam("Authorization")String token, ResultContinuation<? super EntryPreFillFieldsResponse> continuation);

    /**
     * Завершение таймера поля логбука
     * @param logbookId идентификатор логбука
     * @param entryId идентификатор записи в логбуке
     * @param fieldId идентификатор поля логбука с таймером
     * @param token токен авторизации
     */
    @HttpPost("https://api.service.example/api/v1/logbooks/{logbook_id}/entries/{entry_id}/timer/{field_id}/complete")
    Object completeTimer(@HeaderParam("Authorization")String token, @PathParam("logbook_id")String logbookId, @PathParam("entry_id")String entryId, @PathParam("field_id")String fieldId, ResultContinuation<? super UnitValue> continuation);

    /**
     * Откладывание таймера
     * @param logbookId идентификатор логбука
     * @param entryId идентификатор записи логбука
     * @param fieldId идентификатор поля с таймером
     * @param body длительность, на которую откладывается таймер
     * @param token токен авторизации
     */
    @HttpPost("https://api.service.example/api/v1/logbooks/{logbook_id}/entries/{entry_id}/timer/{field_id}/postpone")
    Object postponeTimer(@HeaderParam("Authorization")String token, @PathParam("logbook_id")String logbookId, @PathParam("entry_id")String entryId, @PathParam("field_id")String fieldId, @BodyParam PostPostponeDurationRequest body, ResultContinuation<? super UnitValue> continuation);

    /**
     * Список незавершенных записей логбука
     * @param logbookId идентификатор логбука
     * @param token токен авторизации
     * @return список незавершенных записей
     */
    @HttpGet("https://api.service.example/api/v1/logbooks/{logbookId}/incomplete-entries")
    Object getIncompleteEntries(@PathParam("logbookId")String logbookId, @HeaderParam("Authorization")String token, ResultContinuation<? super IncompleteEntriesResponse> continuation);
}
