/*
 * Data holder describing a level template: current level, experience, threshold and breakpoint,
 * combat stats, tpName and tpNameDesc, a description, timestamps, and del, state and order values.
 * Each field has a plain getter and setter. Numbers use boxed Integer and a Long id, so any field
 * may be null. Assigning a getter's result to an int unboxes it and throws NullPointerException
 * when the value is unset.
 */
package com.lorlanor.dove.entity;

public class LevelTemplate {
        /**
         * This id is a Long, unlike LevelBean's int id, so copying between the two needs an
         * explicit conversion and a null check.
         */
        private Long id;
        private Integer currentLevel;
        private String tpName;
        private String tpNameDesc;
        /**
         * currentExp and levelThreshold sit side by side, but no method relates them. Comparing
         * two Integer values with == compares references, so use equals, or unbox after a null
         * check.
         */
        private Integer currentExp;
        private Integer levelThreshold;
        private Integer hp;
        private Integer stamina;
        private Integer attackPower;
        private Integer pkMagicStone;
        private Integer levelBreakpoint;
        private String description;
        /**
         * Timestamps stay strings and are not parsed here.
         */
        private String createTime;
        private String updateTime;
        /**
         * del and state are independent Integers; nothing here ties one to the other.
         */
        private Integer del;
        private Integer state;
        /**
         * getOrder and setOrder read and write this field without any validation.
         */
        private Integer order;

        public Integer getAttackPower() {
                return this.attackPower;
        }

        public String getCreateTime() {
                return this.createTime;
        }

        public Integer getCurrentExp() {
                return this.currentExp;
        }

        public Integer getCurrentLevel() {
                return this.currentLevel;
        }

        public Integer getDel() {
                return this.del;
        }

        public String getDescription() {
                return this.description;
        }

        public Integer getHp() {
                return this.hp;
        }

        public Long getId() {
                return this.id;
        }

        public Integer getLevelBreakpoint() {
                return this.levelBreakpoint;
        }

        public Integer getLevelThreshold() {
                return this.levelThreshold;
        }

        public Integer getOrder() {
                return this.order;
        }

        public Integer getPkMagicStone() {
                return this.pkMagicStone;
        }

        public Integer getStamina() {
                return this.stamina;
        }

        public Integer getState() {
                return this.state;
        }

        public String getTpName() {
                return this.tpName;
        }

        public String getTpNameDesc() {
                return this.tpNameDesc;
        }

        public String getUpdateTime() {
                return this.updateTime;
        }

        public void setAttackPower(Integer attackPower) {
                this.attackPower = attackPower;
        }

        public void setCreateTime(String createTime) {
                this.createTime = createTime;
        }

        public void setCurrentExp(Integer currentExp) {
                this.currentExp = currentExp;
        }

        public void setCurrentLevel(Integer currentLevel) {
                this.currentLevel = currentLevel;
        }

        public void setDel(Integer del) {
                this.del = del;
        }

        public void setDescription(String description) {
                this.description = description;
        }

        public void setHp(Integer hp) {
                this.hp = hp;
        }

        public void setId(Long id) {
                this.id = id;
        }

        public void setLevelBreakpoint(Integer levelBreakpoint) {
                this.levelBreakpoint = levelBreakpoint;
        }

        public void setLevelThreshold(Integer levelThreshold) {
                this.levelThreshold = levelThreshold;
        }

        public void setOrder(Integer order) {
                this.order = order;
        }

        public void setPkMagicStone(Integer pkMagicStone) {
                this.pkMagicStone = pkMagicStone;
        }

        public void setStamina(Integer stamina) {
                this.stamina = stamina;
        }

        public void setState(Integer state) {
                this.state = state;
        }

        public void setTpName(String tpName) {
                this.tpName = tpName;
        }

        public void setTpNameDesc(String tpNameDesc) {
                this.tpNameDesc = tpNameDesc;
        }

        public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
        }

}
