package ru.prilatia.quality.mobile.core.data.room;

import unnamed.CameraSession;
import unnamed.ChecklistTemplateDao;
import unnamed.EmployeeDao;
import unnamed.LogbookEntryBlankDao;
import unnamed.LogbookStructureDao;
import unnamed.LogbookStructureTmpDao;
import unnamed.NotificationDao;
import unnamed.PolicyBundle;

/**
 * Subclasses supply every DAO accessor below. The image accessor returns PolicyBundle, and the
 * implementation casts to that type.
 */
public abstract class QCheckDatabase extends CameraSession {
    public abstract ChecklistTemplateDao getChecklistTemplateDao();
    
    public abstract LogbookStructureTmpDao getLogbookStructureTmpDao();
    
    public abstract EmployeeDao getEmployeeDao();
    
    public abstract PolicyBundle getLogbookImageDao();
    
    public abstract LogbookStructureDao getLogbookStructureDao();
    
    public abstract LogbookEntryBlankDao getLogbookEntryBlankDao();
    
    public abstract NotificationDao getNotificationDao();
}
