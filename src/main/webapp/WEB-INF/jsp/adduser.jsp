<html><head><title>Add a user</title></head><body>
<%@ include file="header.jspf" %>
<h2>Add a user</h2>
<form:form commandName="command">
<table>
<tr><td>First name</td><td><form:input path="fname"/></td></tr>
<tr><td>Last name</td><td><form:input path="lname"/></td></tr>
<tr><td>E-mail</td><td><form:input path="email"/></td></tr>
<tr><td>City</td><td><form:select path="cityid"><form:options items="${cityList}" itemValue="cityid" itemLabel="cityname"/></form:select></td></tr>
<tr><td>Phone</td><td><form:input path="phone"/></td></tr>
</table>
<input type="submit" value="Add"/>
</form:form>
</body></html>
