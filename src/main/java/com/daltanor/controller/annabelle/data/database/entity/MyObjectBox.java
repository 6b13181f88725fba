/*
 * Builds the ObjectBox schema and a store builder for stored profiles, control mappings, devices
 * and launch records. builder() passes the byte model from getModel() to a new BoxStoreBuilder and
 * then registers one generated EntityInfo per entity. The thirteen entity names declared in
 * getModel() and the thirteen __INSTANCE registrations must therefore describe the same set.
 * getModel() gives each entity and property a small id paired with a long UID, and links entities
 * through to-one relation properties that each own a global index id. The profile chain appears
 * twice, once under plain names and once under Def-prefixed names, with identical shapes and
 * separate ids.
 */
package com.daltanor.controller.annabelle.data.database.entity;

import com.daltanor.controller.annabelle.data.database.entity.device.DbDeviceEntity_;
import com.daltanor.controller.annabelle.data.database.entity.device.DbDeviceTypeEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile.DbControlEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile.DbGameControlEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile.DbGameProfileEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile.DbInfoEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile.DbProfileEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefControlEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefGameControlEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefGameProfileEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefInfoEntity_;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefProfileEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static methods and caches nothing, so every builder() call builds the model bytes
 * again.
 */
public class MyObjectBox {

    /**
     * Returns a new BoxStoreBuilder that has not been built yet; the caller still has to build the
     * store from it.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs on every call and produces a fresh byte array each time.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registrations follow the same order as the declarations in getModel(); any entity added
        // there needs a matching entity() line here, and the reverse also holds.
        builder.entity(DbGameProfileEntity_.__INSTANCE);
        builder.entity(DbControlEntity_.__INSTANCE);
        builder.entity(DbProfileEntity_.__INSTANCE);
        builder.entity(DbInfoEntity_.__INSTANCE);
        builder.entity(DbGameControlEntity_.__INSTANCE);
        builder.entity(DbDeviceTypeEntity_.__INSTANCE);
        builder.entity(DbDeviceEntity_.__INSTANCE);
        // DbGameLaunchEntity_ has no import, so it resolves from this class's own package.
        builder.entity(DbGameLaunchEntity_.__INSTANCE);
        builder.entity(DbDefInfoEntity_.__INSTANCE);
        builder.entity(DbDefProfileEntity_.__INSTANCE);
        builder.entity(DbDefGameProfileEntity_.__INSTANCE);
        builder.entity(DbDefControlEntity_.__INSTANCE);
        builder.entity(DbDefGameControlEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Each entity is opened with entity(name), given its id, UID and lastPropertyId, and filled
     * with property() calls. It is then closed with entityDone() before the next one starts. Each
     * id keeps its UID, and existing id/UID pairs must not change or be reused for another entity,
     * property or index.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The recorded last entity id is 23, while the largest one declared below is 21
        // (DbDeviceTypeEntity). A new entity therefore goes after 23 rather than into unused
        // numbers such as 1 to 3.
        modelBuilder.lastEntityId(23, 4450609340818006296L);
        // Index ids are shared across all entities: those declared are 3, 4, 5, 6, 10, 11 and 14
        // to 20, all below the recorded 23, so a new index comes after 23.
        modelBuilder.lastIndexId(23, 2954298819417701794L);
        // No standalone relations are declared; every link below is a relation property inside an
        // entity.
        modelBuilder.lastRelationId(0, 0L);

        // DbGameProfileEntity //
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbGameProfileEntity");
        // Here lastPropertyId repeats the id and UID of the highest-numbered property, controlId
        // (4), so a new property would take id 5 and replace this pair.
        entityBuilder.id(6, 4761552653714960208L).lastPropertyId(4, 9081493462833282014L);
        // Entity flags 1 are set on exactly the entities that hold a relation property, in both
        // the plain and the Def sets.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6311614905013926665L).flags(1);
        entityBuilder.property("leftStickSensitivity", 5).id(2, 1880135358411653534L).flags(4);
        entityBuilder.property("rightStickSensitivity", 5).id(3, 8619651154730390692L).flags(4);
        // A to-one relation: controlId holds the target's id, "DbGameControlEntity" names the
        // target entity and "control" the relation field, and index 3 covers it. The target name
        // must match a declared entity exactly, but it may be declared further down, as it is
        // here.
        entityBuilder.property("controlId", "DbGameControlEntity", "control", 11).id(4, 9081493462833282014L).flags(1548).indexId(3, 2355642005986014310L);
        entityBuilder.entityDone();


        // DbControlEntity //
        entityBuilder = modelBuilder.entity("DbControlEntity");
        // Has no entity flags and no relations; its 20 mapping properties (ids 2 to 21) all use
        // type 5, unlike the type-9 mappings in DbGameControlEntity.
        entityBuilder.id(4, 6035111226810266638L).lastPropertyId(21, 8171336460818735577L);
        entityBuilder.property("id", 6).id(1, 2335214446950911630L).flags(1);
        entityBuilder.property("l2", 5).id(2, 8606525123261450341L).flags(4);
        entityBuilder.property("l1", 5).id(3, 168429826369817424L).flags(4);
        entityBuilder.property("l3", 5).id(4, 8453002446591305864L).flags(4);
        entityBuilder.property("dpadUp", 5).id(5, 8237091439672998244L).flags(4);
        entityBuilder.property("dpadDown", 5).id(6, 429782692033707253L).flags(4);
        entityBuilder.property("dpadLeft", 5).id(7, 7602088402305959206L).flags(4);
        entityBuilder.property("dpadRight", 5).id(8, 3196297546966132106L).flags(4);
        entityBuilder.property("select", 5).id(9, 2260304274088533309L).flags(4);
        entityBuilder.property("leftStickMovement", 5).id(10, 9180376901473553220L).flags(4);
        entityBuilder.property("leftStickSensitivity", 5).id(11, 3195614348019087436L).flags(4);
        entityBuilder.property("r2", 5).id(12, 8301016664587097801L).flags(4);
        entityBuilder.property("r1", 5).id(13, 7261666086785912627L).flags(4);
        entityBuilder.property("r3", 5).id(14, 5620397780711863560L).flags(4);
        entityBuilder.property("buttonY", 5).id(15, 1894720571138449422L).flags(4);
        entityBuilder.property("buttonB", 5).id(16, 7289094755971925974L).flags(4);
        entityBuilder.property("buttonA", 5).id(17, 4754570329341358709L).flags(4);
        entityBuilder.property("buttonX", 5).id(18, 8723935216120626032L).flags(4);
        entityBuilder.property("start", 5).id(19, 1331820940181833093L).flags(4);
        entityBuilder.property("rightStickMovement", 5).id(20, 4560435625972478663L).flags(4);
        entityBuilder.property("rightStickSensitivity", 5).id(21, 8171336460818735577L).flags(4);
        entityBuilder.entityDone();


        // DbProfileEntity //
        entityBuilder = modelBuilder.entity("DbProfileEntity");
        entityBuilder.id(7, 6861520330034564667L).lastPropertyId(11, 2248218514770311544L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8685203103174471376L).flags(1);
        // appPackageName and name each take flags 2080 and their own index (4 and 5), the same
        // combination DbDeviceEntity uses for displayName. Other strings here, such as displayName
        // and deviceId, have neither.
        entityBuilder.property("appPackageName", 9).id(2, 89429167978154337L).flags(2080).indexId(4, 5192800610058158385L);
        entityBuilder.property("name", 9).id(3, 4925912999160278482L).flags(2080).indexId(5, 3162533934175253183L);
        entityBuilder.property("displayName", 9).id(4, 450535267779206762L);
        entityBuilder.property("deviceId", 9).id(5, 3226638030353277845L);
        entityBuilder.property("type", 5).id(6, 2051252454564327199L).flags(4);
        entityBuilder.property("memorySlotIndex", 5).id(7, 8074424387672051564L).flags(4);
        entityBuilder.property("isActive", 1).id(8, 4288011153929680750L).flags(4);
        entityBuilder.property("isSyncedWithCloud", 1).id(9, 502095289235879896L).flags(4);
        entityBuilder.property("lastUpdated", 6).id(10, 6601752826027113366L).flags(4);
        // infoId links a profile to one DbInfoEntity, which links to a DbControlEntity and a
        // DbGameProfileEntity, and that one links to a DbGameControlEntity. A profile therefore
        // reaches either control entity in at most three hops.
        entityBuilder.property("infoId", "DbInfoEntity", "info", 11).id(11, 2248218514770311544L).flags(1548).indexId(6, 6970343336490955799L);
        entityBuilder.entityDone();


        // DbInfoEntity //
        entityBuilder = modelBuilder.entity("DbInfoEntity");
        // lastPropertyId is 4 with a UID no declared property uses, while gameProfileId is 3, so
        // the next property added here needs id 5, not 4.
        entityBuilder.id(11, 3497444850478893488L).lastPropertyId(4, 1021629087981630445L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1077729431674595607L).flags(1);
        // Each relation owns its own index id (10 here, 11 below), taken from the shared index
        // sequence.
        entityBuilder.property("controlId", "DbControlEntity", "control", 11).id(2, 1746256056351307253L).flags(1548).indexId(10, 3126517255587024424L);
        entityBuilder.property("gameProfileId", "DbGameProfileEntity", "gameProfile", 11).id(3, 3649285333280019261L).flags(1548).indexId(11, 822270533084365292L);
        entityBuilder.entityDone();


        // DbGameControlEntity //
        entityBuilder = modelBuilder.entity("DbGameControlEntity");
        // Keeps DbControlEntity's button names but stores each one as type 9. The left stick is
        // split into four directional properties, and there is no right-stick or sensitivity
        // entry; sensitivities live in DbGameProfileEntity. With the four longPress entries this
        // gives 25 properties.
        entityBuilder.id(5, 6825454909186252527L).lastPropertyId(25, 8052294970924281838L);
        entityBuilder.property("id", 6).id(1, 4323685235542990126L).flags(1);
        // Throughout the model, properties of types 1, 5 and 6 other than id take flags 4, while
        // type-9 properties take no flags unless they are indexed.
        entityBuilder.property("l2", 9).id(2, 7550940161273274097L);
        entityBuilder.property("l1", 9).id(3, 7182212690071154874L);
        entityBuilder.property("l3", 9).id(4, 8167060304797347740L);
        entityBuilder.property("dpadUp", 9).id(5, 7910416166929117401L);
        entityBuilder.property("dpadDown", 9).id(6, 2900438194251098692L);
        entityBuilder.property("dpadLeft", 9).id(7, 382676371050663742L);
        entityBuilder.property("dpadRight", 9).id(8, 2456201236607691050L);
        entityBuilder.property("select", 9).id(9, 940073549903454004L);
        entityBuilder.property("leftStickMoveUp", 9).id(10, 9115539027650411439L);
        entityBuilder.property("leftStickMoveDown", 9).id(11, 8958717368774739748L);
        entityBuilder.property("leftStickMoveLeft", 9).id(12, 1419631423340269473L);
        entityBuilder.property("leftStickMoveRight", 9).id(13, 6005791524120566940L);
        entityBuilder.property("r2", 9).id(14, 3326886993714234153L);
        entityBuilder.property("r1", 9).id(15, 3898458180696381245L);
        entityBuilder.property("r3", 9).id(16, 7895117483761435074L);
        entityBuilder.property("buttonY", 9).id(17, 5463983109198911493L);
        entityBuilder.property("buttonB", 9).id(18, 7214834998583292607L);
        entityBuilder.property("buttonA", 9).id(19, 5284835288362123121L);
        entityBuilder.property("buttonX", 9).id(20, 2859188979817223350L);
        entityBuilder.property("longPressButtonY", 9).id(21, 2100623553753256577L);
        entityBuilder.property("longPressButtonB", 9).id(22, 5485230330394505554L);
        entityBuilder.property("longPressButtonA", 9).id(23, 7133779227450851882L);
        entityBuilder.property("longPressButtonX", 9).id(24, 2951332942270877127L);
        entityBuilder.property("start", 9).id(25, 8052294970924281838L);
        entityBuilder.entityDone();


        // DbDeviceTypeEntity //
        entityBuilder = modelBuilder.entity("DbDeviceTypeEntity");
        // Declaration order need not follow ids: deviceId is listed fourth but has id 7, the
        // highest, which is why lastPropertyId carries its UID.
        entityBuilder.id(21, 3124775918508835598L).lastPropertyId(7, 4590750446672638154L);
        entityBuilder.property("id", 6).id(1, 9212604642486706121L).flags(1);
        entityBuilder.property("type", 9).id(2, 6203971701552025901L);
        entityBuilder.property("model", 9).id(3, 4415599632164451140L);
        entityBuilder.property("deviceId", 9).id(7, 4590750446672638154L);
        entityBuilder.property("name", 9).id(4, 5004621549369339988L);
        entityBuilder.property("displayName", 9).id(5, 1197708035784983476L);
        entityBuilder.property("memorySlots", 5).id(6, 4024255852576169392L).flags(4);
        entityBuilder.entityDone();


        // DbDeviceEntity //
        entityBuilder = modelBuilder.entity("DbDeviceEntity");
        // Property ids skip 6, 8 and 9; those numbers lie below lastPropertyId 20 and must not be
        // given to new properties.
        entityBuilder.id(20, 4645292852104599410L).lastPropertyId(20, 8250490557112132265L);
        entityBuilder.property("id", 6).id(1, 8752471766778172947L).flags(1);
        entityBuilder.property("name", 9).id(2, 193086926590809711L);
        // displayName is this entity's only indexed property and owns index 20, the highest index
        // id declared.
        entityBuilder.property("displayName", 9).id(3, 3590903041566600775L).flags(2080).indexId(20, 7562557387109106770L);
        entityBuilder.property("address", 9).id(4, 2279190272930070218L);
        entityBuilder.property("serialNumber", 9).id(5, 6425330614922586696L);
        entityBuilder.property("isActive", 1).id(7, 3402391834350759699L).flags(4);
        entityBuilder.property("master", 5).id(10, 7030182274009403618L).flags(4);
        entityBuilder.property("connectMode", 5).id(11, 5790196039411453162L).flags(4);
        entityBuilder.property("leftAddress", 9).id(12, 5561534802350182896L);
        entityBuilder.property("leftBatteryLevel", 5).id(13, 3102993118567538618L).flags(4);
        entityBuilder.property("leftChargingStatus", 5).id(14, 5920628797358085831L).flags(4);
        entityBuilder.property("leftFwVersion", 9).id(15, 417921750037400673L);
        entityBuilder.property("rightAddress", 9).id(16, 1000074184265640792L);
        entityBuilder.property("rightBatteryLevel", 5).id(17, 5661177239038487542L).flags(4);
        entityBuilder.property("rightChargingStatus", 5).id(18, 6692616524023404721L).flags(4);
        entityBuilder.property("rightFwVersion", 9).id(19, 7760694036320267183L);
        entityBuilder.property("deviceMode", 5).id(20, 8250490557112132265L).flags(4);
        entityBuilder.entityDone();


        // DbGameLaunchEntity //
        entityBuilder = modelBuilder.entity("DbGameLaunchEntity");
        // Only ids 1, 2 and 5 to 9 are declared, in the order 1, 2, 6, 7, 5, 8, 9. lastPropertyId
        // is 11 with a UID no property here uses, so new properties start at 12.
        entityBuilder.id(13, 4538867956547162998L).lastPropertyId(11, 6586867656840044568L);
        entityBuilder.property("id", 6).id(1, 6021173670979218462L).flags(1);
        entityBuilder.property("packageName", 9).id(2, 7066618304598363901L);
        entityBuilder.property("appName", 9).id(6, 5361441607224358709L);
        entityBuilder.property("launchMode", 5).id(7, 8241129130483389481L).flags(4);
        entityBuilder.property("willAskAgain", 1).id(5, 1937463354453068499L).flags(4);
        entityBuilder.property("isGamePubG", 1).id(8, 8894530721595200922L).flags(4);
        entityBuilder.property("isControllerSupported", 1).id(9, 2719804294772070700L).flags(4);
        entityBuilder.entityDone();


        // DbDefInfoEntity //
        entityBuilder = modelBuilder.entity("DbDefInfoEntity");
        // Holds the same two relations as DbInfoEntity but aims them at Def entities; here
        // lastPropertyId does match gameProfileId at 3.
        entityBuilder.id(17, 9188293120075995068L).lastPropertyId(3, 1400242002499880314L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5518841928570347696L).flags(1);
        // Indexes 14 and 19 need not be adjacent; each relation simply keeps the global index id
        // it was given.
        entityBuilder.property("controlId", "DbDefControlEntity", "control", 11).id(2, 5051942616915606963L).flags(1548).indexId(14, 1656920073517253849L);
        entityBuilder.property("gameProfileId", "DbDefGameProfileEntity", "gameProfile", 11).id(3, 1400242002499880314L).flags(1548).indexId(19, 84591775327350509L);
        entityBuilder.entityDone();


        // DbDefProfileEntity //
        entityBuilder = modelBuilder.entity("DbDefProfileEntity");
        // Matches DbProfileEntity property for property (names, types, flags and ids 1 to 11) but
        // uses entity id 18 and its own UIDs, so the two entities are stored separately.
        entityBuilder.id(18, 779689213199213038L).lastPropertyId(11, 7717143176624407288L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6719200431286476532L).flags(1);
        entityBuilder.property("appPackageName", 9).id(2, 6743495533379806221L).flags(2080).indexId(15, 6922637899344745204L);
        entityBuilder.property("name", 9).id(3, 215474164604071653L).flags(2080).indexId(16, 4677994465382675857L);
        entityBuilder.property("displayName", 9).id(4, 3831064527703138858L);
        entityBuilder.property("deviceId", 9).id(5, 4023008630448212957L);
        entityBuilder.property("type", 5).id(6, 3251656929874897278L).flags(4);
        entityBuilder.property("memorySlotIndex", 5).id(7, 5128786595525093870L).flags(4);
        entityBuilder.property("isActive", 1).id(8, 999150886045491151L).flags(4);
        entityBuilder.property("isSyncedWithCloud", 1).id(9, 8707456065734890329L).flags(4);
        entityBuilder.property("lastUpdated", 6).id(10, 7108146974494651511L).flags(4);
        // Points at DbDefInfoEntity rather than DbInfoEntity; every Def relation targets a Def
        // entity, so the two chains never cross.
        entityBuilder.property("infoId", "DbDefInfoEntity", "info", 11).id(11, 7717143176624407288L).flags(1548).indexId(17, 8684028564213050186L);
        entityBuilder.entityDone();


        // DbDefGameProfileEntity //
        entityBuilder = modelBuilder.entity("DbDefGameProfileEntity");
        // Like DbGameProfileEntity, this holds both stick sensitivities next to the link to its
        // game-control entity.
        entityBuilder.id(19, 5395145763448817585L).lastPropertyId(4, 3943416021176366554L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3693622409564055498L).flags(1);
        entityBuilder.property("leftStickSensitivity", 5).id(2, 2573331126166842461L).flags(4);
        entityBuilder.property("rightStickSensitivity", 5).id(3, 6904582365879982561L).flags(4);
        entityBuilder.property("controlId", "DbDefGameControlEntity", "control", 11).id(4, 3943416021176366554L).flags(1548).indexId(18, 6726619695506253436L);
        entityBuilder.entityDone();


        // DbDefControlEntity //
        entityBuilder = modelBuilder.entity("DbDefControlEntity");
        // Same 21 property names, types and flags as DbControlEntity, under entity id 14 with
        // separate UIDs.
        entityBuilder.id(14, 8767418816389629081L).lastPropertyId(21, 7855582149022435527L);
        entityBuilder.property("id", 6).id(1, 2208099322349474554L).flags(1);
        entityBuilder.property("l2", 5).id(2, 8847076549818787080L).flags(4);
        entityBuilder.property("l1", 5).id(3, 1597286883809816198L).flags(4);
        entityBuilder.property("l3", 5).id(4, 5205728689647255470L).flags(4);
        entityBuilder.property("dpadUp", 5).id(5, 8608414949848059453L).flags(4);
        entityBuilder.property("dpadDown", 5).id(6, 93825373240683357L).flags(4);
        entityBuilder.property("dpadLeft", 5).id(7, 4278623601678839113L).flags(4);
        entityBuilder.property("dpadRight", 5).id(8, 101912455449220413L).flags(4);
        entityBuilder.property("select", 5).id(9, 579715793600251646L).flags(4);
        entityBuilder.property("leftStickMovement", 5).id(10, 7483325238800954458L).flags(4);
        entityBuilder.property("leftStickSensitivity", 5).id(11, 7486750769204281473L).flags(4);
        entityBuilder.property("r2", 5).id(12, 9142264854889083390L).flags(4);
        entityBuilder.property("r1", 5).id(13, 4596654760535986636L).flags(4);
        entityBuilder.property("r3", 5).id(14, 6452311476250810864L).flags(4);
        entityBuilder.property("buttonY", 5).id(15, 6330469834217026948L).flags(4);
        entityBuilder.property("buttonB", 5).id(16, 8914041779981990980L).flags(4);
        entityBuilder.property("buttonA", 5).id(17, 9116698398359714482L).flags(4);
        entityBuilder.property("buttonX", 5).id(18, 17197234325135486L).flags(4);
        entityBuilder.property("start", 5).id(19, 3129683891294349432L).flags(4);
        entityBuilder.property("rightStickMovement", 5).id(20, 4493123909019730004L).flags(4);
        entityBuilder.property("rightStickSensitivity", 5).id(21, 7855582149022435527L).flags(4);
        entityBuilder.entityDone();


        // DbDefGameControlEntity //
        entityBuilder = modelBuilder.entity("DbDefGameControlEntity");
        // Mirrors DbGameControlEntity under entity id 15, and lastPropertyId again matches start
        // at 25.
        entityBuilder.id(15, 9143861210578008636L).lastPropertyId(25, 6946302617901633653L);
        entityBuilder.property("id", 6).id(1, 9004949829644574287L).flags(1);
        entityBuilder.property("l2", 9).id(2, 2102811456289446153L);
        entityBuilder.property("l1", 9).id(3, 5450015438640614120L);
        entityBuilder.property("l3", 9).id(4, 5307442543724622888L);
        entityBuilder.property("dpadUp", 9).id(5, 4833283965282014838L);
        entityBuilder.property("dpadDown", 9).id(6, 5386873815461796662L);
        entityBuilder.property("dpadLeft", 9).id(7, 7731772345663723641L);
        entityBuilder.property("dpadRight", 9).id(8, 998673672845878179L);
        entityBuilder.property("select", 9).id(9, 6599343989515440874L);
        entityBuilder.property("leftStickMoveUp", 9).id(10, 9220031251659842815L);
        entityBuilder.property("leftStickMoveDown", 9).id(11, 4654224087314874671L);
        entityBuilder.property("leftStickMoveLeft", 9).id(12, 4178925410371605607L);
        entityBuilder.property("leftStickMoveRight", 9).id(13, 5468874154750363764L);
        entityBuilder.property("r2", 9).id(14, 7669001651690598420L);
        entityBuilder.property("r1", 9).id(15, 1130734779802449551L);
        entityBuilder.property("r3", 9).id(16, 76400276841478674L);
        entityBuilder.property("buttonY", 9).id(17, 6281051909562095313L);
        entityBuilder.property("buttonB", 9).id(18, 4942395362273008610L);
        entityBuilder.property("buttonA", 9).id(19, 1127100284971234460L);
        entityBuilder.property("buttonX", 9).id(20, 4960485195646215071L);
        entityBuilder.property("longPressButtonY", 9).id(21, 827570594444320307L);
        entityBuilder.property("longPressButtonB", 9).id(22, 6459024474062347697L);
        entityBuilder.property("longPressButtonA", 9).id(23, 746275914244111844L);
        entityBuilder.property("longPressButtonX", 9).id(24, 3118665781492214688L);
        entityBuilder.property("start", 9).id(25, 6946302617901633653L);
        entityBuilder.entityDone();

        // Turns everything recorded above into the byte array that builder() hands to
        // BoxStoreBuilder; every entity must already be closed with entityDone() at this point.
        return modelBuilder.build();
    }
}
