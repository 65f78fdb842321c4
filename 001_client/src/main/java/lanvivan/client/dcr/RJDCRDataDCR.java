/*
 * Holds the client's working copy of cache range entries and LPR info entries, and edits the range
 * list in place. CreateData fills both lists from server data and sets m_DataOn. setOpenDCR and
 * setMFDCR add a range, merging it with touching ranges of the same volume, while DelOpenDCR and
 * DelMFDCR_del remove one by its start. Every add or delete sets m_SetOn, which IsChange reports
 * until clearSetOnFlg or Cancel clears it. The add methods keep a volume's ranges in start order
 * and their insertion searches rely on that order.
 */
package lanvivan.client.dcr;

import java.util.ArrayList;

import lanvivan.client.data.RJDataLPRControler;
import lanvivan.serverux.dataimpl.DCRCacheInfoData;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;

public class RJDCRDataDCR {
   /**
    * RJDCRDataDCRInf range entries; one volume (LDKC, CU, LDEV) can own several, held in ascending
    * start order by the add methods.
    */
   ArrayList m_DCRList = new ArrayList();
   /**
    * RJDCRDataDCRLPRInf entries built by CreateData and searched by getLPRInf.
    */
   ArrayList m_DCRLPRList = new ArrayList();
   /**
    * Set by every add or delete, even one that matched nothing; cleared only by clearSetOnFlg and
    * Cancel.
    */
   boolean m_SetOn = false;
   /**
    * True once CreateData has run, until Cancel clears it.
    */
   boolean m_DataOn = false;

   /**
    * Replaces both lists from a server snapshot. partial is dereferenced, so it must not be null,
    * while a null infos array just leaves the range list empty. m_SetOn is not touched, so it
    * stays set after earlier edits until clearSetOnFlg resets it.
    */
   public void CreateData(DCRgetDCRCacheInfoPartial partial, DCRgetAllDCRInfo[] infos, RJDataLPRControler controler) {
      this.m_DCRList.clear();
      this.m_DCRLPRList.clear();
      if(partial.getObjPartialData() != null) {
         DCRCacheInfoData[] partialData = partial.getObjPartialData();

         for(int index = 0; partialData.length > index; ++index) {
            RJDCRDataDCRLPRInf lprInf = new RJDCRDataDCRLPRInf(partialData[index], controler);
            this.m_DCRLPRList.add(lprInf);
         }
      }

      if(infos != null) {
         for(int index = 0; infos.length > index; ++index) {
            RJDCRDataDCRInf dcrInf = new RJDCRDataDCRInf(infos[index]);
            this.m_DCRList.add(dcrInf);
         }
      }

      this.m_DataOn = true;
   }

   public ArrayList getDCRList() {
      return this.m_DCRList;
   }

   /**
    * Linear search that returns the first range of the given volume in list order, or null when
    * the volume has none.
    */
   public RJDCRDataDCRInf getDCRList(short ldkc, short cu, short ldev) {
      RJDCRDataDCRInf found = null;
      boolean searching = true;

      for(int index = 0; searching && this.m_DCRList.size() > index; ++index) {
         RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
         if(current.getLDKC() == ldkc && current.getCU() == cu && current.getLDEV() == ldev) {
            found = current;
            searching = false;
         }
      }

      return found;
   }

   /**
    * Adds an LBA range whose end is inclusive, since adjacency is tested with end + 1. The new
    * entry takes dcrKind as both its kind and its mode. Example: with 100-199 held for the volume
    * and 200-299 added with equal mode and prestaging, the held entry becomes 100-299, its used
    * size grows by cacheSize, and no new entry is stored.
    */
   public void setOpenDCR(short ldkc, short cu, short ldev, byte dcrKind, long startLba, long endLba, byte prestaging, long cacheSize, int emulationType, int volumeFlag) {
      DCRgetAllDCRInfo info = new DCRgetAllDCRInfo();
      info.sLDKC = ldkc;
      info.sCU = cu;
      info.byCacheDCRKind = dcrKind;
      info.sLDEV = ldev;
      info.byCacheDCRMode = dcrKind;
      info.byCachePrestaging = prestaging;
      info.lCacheSize = cacheSize;
      info.lCacheStartLBACylinder = startLba;
      info.lCacheEndLBACylinder = endLba;
      info.iEmulationType = emulationType;
      info.byCacheVolumeFlag = (byte)volumeFlag;
      RJDCRDataDCRInf newInf = new RJDCRDataDCRInf(info);
      // Sets the TcChk flag on the new entry; every branch that grows an existing entry sets it
      // there too.
      newInf.setTcChk(true);
      boolean added = false;
      // Index of the last same-volume range that starts at or before startLba without touching it;
      // after the loop the new entry goes right after it.
      int lastSameVolume = -1;
      if(this.m_DCRList.size() != 0) {
         // Insert in order, merging with adjacent ranges of the same volume, mode and prestaging
         for(int index = 0; this.m_DCRList.size() > index; ++index) {
            RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
            if(current.getLDKC() == ldkc && current.getCU() == cu && current.getLDEV() == ldev) {
               // The first same-volume range starting past the new one is the insert point, since
               // every earlier same-volume range was passed over as starting no later.
               if(current.getStartLBA() > startLba) {
                  // The new range ends just before current with equal mode and prestaging, so
                  // current is grown backward instead of adding an entry.
                  if(current.getStartLBA() == endLba + 1L && current.getDCRMode() == dcrKind && current.getPRSFlg() == prestaging) {
                     int usedSize = (int)current.getUsedCasheLBA();
                     current.setStartLBA(startLba);
                     current.setUsedCasheLBA((int)((long)usedSize + cacheSize));
                     current.setTcChk(true);
                     // Growing backward may make current touch the range before it; if that one is
                     // the same volume with equal mode and prestaging, it takes current's end and
                     // the summed size, and current is removed.
                     if(index != 0) {
                        RJDCRDataDCRInf previous = (RJDCRDataDCRInf)this.m_DCRList.get(index - 1);
                        int currentUsed = (int)current.getUsedCasheLBA();
                        int previousUsed = (int)previous.getUsedCasheLBA();
                        if(previous.getLDKC() == current.getLDKC() && previous.getCU() == current.getCU() && previous.getLDEV() == current.getLDEV() && previous.getEndLBA() + 1L == current.getStartLBA() && previous.getDCRMode() == current.getDCRMode() && previous.getPRSFlg() == current.getPRSFlg()) {
                           previous.setEndLBA(current.getEndLBA());
                           previous.setUsedCasheLBA(currentUsed + previousUsed);
                           previous.setTcChk(true);
                           this.m_DCRList.remove(index);
                        }
                     }

                     added = true;
                     break;
                  }

                  // No merge possible, so the new entry goes in front of current, keeping the
                  // volume's ranges in start order.
                  this.m_DCRList.add(index, newInf);
                  added = true;
                  break;
               }

               // current is the last entry in the list, so no later range of this volume exists:
               // grow it forward if it touches, else append.
               if(this.m_DCRList.size() == index + 1) {
                  if(current.getEndLBA() + 1L == startLba && current.getDCRMode() == dcrKind && current.getPRSFlg() == prestaging) {
                     int usedSize = (int)current.getUsedCasheLBA();
                     current.setEndLBA(endLba);
                     int mergedSize = (int)((long)usedSize + cacheSize);
                     current.setUsedCasheLBA(mergedSize);
                     current.setTcChk(true);
                     added = true;
                     break;
                  }

                  this.m_DCRList.add(newInf);
                  added = true;
                  break;
               }

               // The new range starts right after current ends: grow current forward, then check
               // whether the grown range now reaches the next one.
               if(current.getEndLBA() + 1L == startLba && current.getDCRMode() == dcrKind && current.getPRSFlg() == prestaging) {
                  int usedSize = (int)current.getUsedCasheLBA();
                  current.setEndLBA(endLba);
                  current.setUsedCasheLBA((int)((long)usedSize + cacheSize));
                  current.setTcChk(true);
                  // Example: 0-99 and 200-299 held and 100-199 added with equal mode and
                  // prestaging: current becomes 0-199, then next takes start 0 and the summed
                  // size, and current is removed, leaving a single 0-299 entry.
                  if(this.m_DCRList.size() > index + 1) {
                     RJDCRDataDCRInf next = (RJDCRDataDCRInf)this.m_DCRList.get(index + 1);
                     int currentUsed = (int)current.getUsedCasheLBA();
                     int nextUsed = (int)next.getUsedCasheLBA();
                     if(next.getLDKC() == current.getLDKC() && next.getCU() == current.getCU() && next.getLDEV() == current.getLDEV() && next.getStartLBA() == current.getEndLBA() + 1L && next.getDCRMode() == current.getDCRMode() && next.getPRSFlg() == current.getPRSFlg()) {
                        next.setStartLBA(current.getStartLBA());
                        next.setUsedCasheLBA(currentUsed + nextUsed);
                        next.setTcChk(true);
                        this.m_DCRList.remove(index);
                     }
                  }

                  added = true;
                  break;
               }

               lastSameVolume = index;
            }
         }

         // Every same-volume range starts before the new one and none touches it, so the new entry
         // follows the last of them.
         if(lastSameVolume != -1 && added == false) {
            this.m_DCRList.add(lastSameVolume + 1, newInf);
            added = true;
         }

         // The volume has no ranges yet, so the entry is placed among entries of the same LDKC and
         // CU by LDEV. If those all have a lower LDEV and none is at the list's end, this pass
         // adds nothing and the CU pass below decides.
         if(added == false) {
            for(int index = 0; this.m_DCRList.size() > index; ++index) {
               RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
               if(current.getLDKC() == ldkc && current.getCU() == cu) {
                  if(current.getLDEV() > ldev) {
                     this.m_DCRList.add(index, newInf);
                     added = true;
                     break;
                  }

                  if(this.m_DCRList.size() == index + 1) {
                     this.m_DCRList.add(newInf);
                     added = true;
                     break;
                  }
               }
            }
         }

         // Fallback ordered by CU alone, ignoring LDKC: insert before the first entry with a
         // higher CU, else append. The list is non-empty here, so this pass always adds.
         if(added == false) {
            for(int index = 0; this.m_DCRList.size() > index; ++index) {
               RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
               if(current.getCU() > cu) {
                  this.m_DCRList.add(index, newInf);
                  added = true;
                  break;
               }

               if(this.m_DCRList.size() == index + 1) {
                  this.m_DCRList.add(newInf);
                  added = true;
                  break;
               }
            }
         }
      } else {
         // Empty list: the entry is simply stored with no ordering checks.
         this.m_DCRList.add(newInf);
      }

      this.m_SetOn = true;
   }

   /**
    * Same placement and merge steps as setOpenDCR, but positions are cylinder and head pairs
    * compared as flattened track numbers, and sizes go through the track counters. Example:
    * cylinder 2, head 3 flattens to 2 * 15 + 3 = 33, so a range ending at cylinder 2, head 2 (32)
    * touches it.
    */
   public void setMFDCR(short ldkc, short cu, short ldev, byte dcrKind, int startCylinder, int startHead, int endCylinder, int endHead, byte prestaging, int cacheSize, int emulationType, int volumeFlag) {
      DCRgetAllDCRInfo info = new DCRgetAllDCRInfo();
      info.sLDKC = ldkc;
      info.sCU = cu;
      info.byCacheDCRKind = dcrKind;
      info.sLDEV = ldev;
      info.byCacheDCRMode = dcrKind;
      info.byCachePrestaging = prestaging;
      info.lCacheSize = (long)cacheSize;
      info.lCacheStartLBACylinder = (long)startCylinder;
      info.nCacheStartHead = startHead;
      info.lCacheEndLBACylinder = (long)endCylinder;
      info.nCacheEndHead = endHead;
      info.iEmulationType = emulationType;
      info.byCacheVolumeFlag = (byte)volumeFlag;
      RJDCRDataDCRInf newInf = new RJDCRDataDCRInf(info);
      newInf.setTcChk(true);
      boolean added = false;
      // Cylinder/head positions flattened to a single track number (15 heads per cylinder)
      int newStart = startCylinder * 15 + startHead;
      int newEnd = endCylinder * 15 + endHead;
      int lastSameVolume = -1;
      if(this.m_DCRList.size() != 0) {
         for(int index = 0; this.m_DCRList.size() > index; ++index) {
            RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
            // Computed for every entry, though only used when the volume matches.
            int currentStart = current.getStartCylinder() * 15 + current.getStartHeader();
            int currentEnd = current.getEndCylinder() * 15 + current.getEndHeader();
            if(current.getLDKC() == ldkc && current.getCU() == cu && current.getLDEV() == ldev) {
               if(currentStart > newStart) {
                  // Unlike setOpenDCR, the no-merge test comes first and inserts before current;
                  // falling through means the new range ends one track before current with equal
                  // mode and prestaging.
                  if(currentStart != newEnd + 1 || current.getDCRMode() != dcrKind || current.getPRSFlg() != prestaging) {
                     this.m_DCRList.add(index, newInf);
                     added = true;
                     break;
                  }

                  int usedTracks = (int)current.getUsedCasheTrack();
                  // current is grown backward to the new start cylinder and head, and its track
                  // count gains cacheSize.
                  current.setStartCylinder(startCylinder);
                  current.setStartHeader(startHead);
                  current.setUsedCasheTrack(usedTracks + cacheSize);
                  current.setTcChk(true);
                  // Here added is set after this block, so a merge at index 0 also ends the
                  // search.
                  if(index != 0) {
                     RJDCRDataDCRInf previous = (RJDCRDataDCRInf)this.m_DCRList.get(index - 1);
                     int currentUsed = (int)current.getUsedCasheTrack();
                     int previousUsed = (int)previous.getUsedCasheTrack();
                     int previousEnd = previous.getEndCylinder() * 15 + previous.getEndHeader();
                     // This compares the previous range's end with the new start, and the joined
                     // size is stored in the track field.
                     if(previous.getLDKC() == current.getLDKC() && previous.getCU() == current.getCU() && previous.getLDEV() == current.getLDEV() && previousEnd + 1 == newStart && previous.getDCRMode() == current.getDCRMode() && previous.getPRSFlg() == current.getPRSFlg()) {
                        previous.setEndCylinder(current.getEndCylinder());
                        previous.setEndHeader(current.getEndHeader());
                        previous.setUsedCasheTrack(currentUsed + previousUsed);
                        previous.setTcChk(true);
                        this.m_DCRList.remove(index);
                     }
                  }

                  added = true;
                  break;
               } else {
                  // current is the last entry in the list: grow it forward if it touches, else
                  // append.
                  if(this.m_DCRList.size() == index + 1) {
                     if(currentEnd + 1 == newStart && current.getDCRMode() == dcrKind && current.getPRSFlg() == prestaging) {
                        int usedTracks = (int)current.getUsedCasheTrack();
                        current.setEndCylinder(endCylinder);
                        current.setEndHeader(endHead);
                        current.setUsedCasheTrack(usedTracks + cacheSize);
                        added = true;
                        current.setTcChk(true);
                        break;
                     }

                     this.m_DCRList.add(newInf);
                     added = true;
                     break;
                  }

                  // The new range starts one track after current ends: grow current forward, then
                  // try to join the next range.
                  if(currentEnd + 1 == newStart && current.getDCRMode() == dcrKind && current.getPRSFlg() == prestaging) {
                     int usedTracks = (int)current.getUsedCasheTrack();
                     current.setEndCylinder(endCylinder);
                     current.setEndHeader(endHead);
                     current.setUsedCasheTrack(usedTracks + cacheSize);
                     current.setTcChk(true);
                     added = true;
                     if(this.m_DCRList.size() > index + 1) {
                        RJDCRDataDCRInf next = (RJDCRDataDCRInf)this.m_DCRList.get(index + 1);
                        int currentUsed = (int)current.getUsedCasheTrack();
                        int nextUsed = (int)next.getUsedCasheTrack();
                        int nextStart = next.getStartCylinder() * 15 + next.getStartHeader();
                        // The next range joins when it begins one track after the new end; it
                        // takes current's start and the summed track count, and current is
                        // removed.
                        if(next.getLDKC() == current.getLDKC() && next.getCU() == current.getCU() && next.getLDEV() == current.getLDEV() && nextStart == newEnd + 1 && next.getDCRMode() == current.getDCRMode() && next.getPRSFlg() == current.getPRSFlg()) {
                           next.setStartCylinder(current.getStartCylinder());
                           next.setStartHeader(current.getStartHeader());
                           // The joined size is written through the track setter.
                           next.setUsedCasheTrack(currentUsed + nextUsed);
                           next.setTcChk(true);
                           this.m_DCRList.remove(index);
                        }
                     }
                     break;
                  }

                  lastSameVolume = index;
               }
            }
         }

         // Every same-volume range starts before the new one without touching it, so the new entry
         // follows the last of them.
         if(lastSameVolume != -1 && added == false) {
            this.m_DCRList.add(lastSameVolume + 1, newInf);
            added = true;
         }

         // Same LDEV-ordered placement as in setOpenDCR for a volume with no ranges yet.
         if(added == false) {
            for(int index = 0; this.m_DCRList.size() > index; ++index) {
               RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
               if(current.getLDKC() == ldkc && current.getCU() == cu) {
                  if(current.getLDEV() > ldev) {
                     this.m_DCRList.add(index, newInf);
                     added = true;
                     break;
                  }

                  if(this.m_DCRList.size() == index + 1) {
                     this.m_DCRList.add(newInf);
                     added = true;
                     break;
                  }
               }
            }
         }

         // Same CU-only fallback as in setOpenDCR, which always adds because the list is
         // non-empty.
         if(added == false) {
            for(int index = 0; this.m_DCRList.size() > index; ++index) {
               RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
               if(current.getCU() > cu) {
                  this.m_DCRList.add(index, newInf);
                  added = true;
                  break;
               }

               if(this.m_DCRList.size() == index + 1) {
                  this.m_DCRList.add(newInf);
                  added = true;
                  break;
               }
            }
         }
      } else {
         this.m_DCRList.add(newInf);
      }

      this.m_SetOn = true;
   }

   /**
    * Removes only the first range of the volume whose start LBA equals startLba; endLba is not
    * compared, and m_SetOn is set even when nothing matched.
    */
   public void DelOpenDCR(short ldkc, short cu, short ldev, long startLba, long endLba) {
      boolean searching = true;

      for(int index = 0; searching && this.m_DCRList.size() > index; ++index) {
         RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
         if(current.getLDKC() == ldkc && current.getCU() == cu && current.getLDEV() == ldev && current.getStartLBA() == startLba) {
            this.m_DCRList.remove(index);
            searching = false;
         }
      }

      this.m_SetOn = true;
   }

   /**
    * Removes the first range of the volume that starts at the given cylinder and head; the end is
    * not compared, and m_SetOn is set even without a match.
    */
   public void DelMFDCR_del(short ldkc, short cu, short ldev, long startCylinder, long startHead, int size) {
      boolean searching = true;

      for(int index = 0; searching && this.m_DCRList.size() > index; ++index) {
         RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
         if(current.getLDKC() == ldkc && current.getCU() == cu && current.getLDEV() == ldev && current.getStartCylinder() == startCylinder && current.getStartHeader() == startHead) {
            this.m_DCRList.remove(index);
            searching = false;
         }
      }

      this.m_SetOn = true;
   }

   /**
    * True after any add or delete since the last clearSetOnFlg or Cancel, whether or not the list
    * content actually changed.
    */
   public boolean IsChange() {
      return this.m_SetOn;
   }

   /**
    * Drops both lists and both flags; CreateData must run again before the lists hold anything.
    */
   public void Cancel() {
      this.m_DataOn = false;
      this.m_SetOn = false;
      this.m_DCRList.clear();
      this.m_DCRLPRList.clear();
   }

   public boolean getDataOn() {
      return this.m_DataOn;
   }

   /**
    * Returns the first LPR info with the given number, or null when none matches or CreateData has
    * not run.
    */
   public RJDCRDataDCRLPRInf getLPRInf(int lprNo) {
      RJDCRDataDCRLPRInf found = null;
      Object unused = null;

      for(int index = 0; this.m_DCRLPRList.size() > index; ++index) {
         RJDCRDataDCRLPRInf current = (RJDCRDataDCRLPRInf)this.m_DCRLPRList.get(index);
         if(current.getLPRNo() == lprNo) {
            found = current;
            break;
         }
      }

      return found;
   }

   public void clearSetOnFlg() {
      this.m_SetOn = false;
   }

   /**
    * Counts the separate ranges the volume holds; a merged range counts once, so adding a touching
    * range leaves the count unchanged.
    */
   public int getIUsedCount(int ldkc, int cu, int ldev) {
      int count = 0;

      for(int index = 0; this.m_DCRList.size() > index; ++index) {
         RJDCRDataDCRInf current = (RJDCRDataDCRInf)this.m_DCRList.get(index);
         if(current.getLDKC() == ldkc && current.getCU() == cu && current.getLDEV() == ldev) {
            ++count;
         }
      }

      return count;
   }
}
